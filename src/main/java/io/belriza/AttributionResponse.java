/*
 * Declares a read-only view of an attribution result: top-level getters for install, user, source
 * and creation data, plus nested views for campaign, channel, network and recruiter details.
 */
package io.belriza;

import java.util.Date;
import java.util.UUID;

/**
 * Attribution response.
 */
public interface AttributionResponse {
  Campaign getCampaign();

  Channel getChannel();

  Date getCreatedAt();

  UUID getInstallId();

  Network getNetwork();

  Recruiter getRecruiter();

  boolean getRedownload();

  String getSourceBundleId();

  String getSourceId();

  String getSourcePlacement();

  String getType();

  UUID getUserId();

  String getUserType();

  /**
   * Shared by Campaign, Channel and Network, so each carries a numeric id and a name.
   */
  interface IdString {
    int getId();

    String getName();
  }

  interface Campaign extends IdString {
    String getType();

    boolean isOrganic();
  }

  interface Channel extends IdString {
    boolean isIncent();
  }

  interface Network extends IdString {
  }

  interface Recruiter {

    String getAdvertiserId();

    String getPackageId();

    String getPlatform();

    String getUserId();
  }

  String getAdsetId();
}
