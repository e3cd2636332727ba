/*
 * Implements AttributionResponse with constant answers and no request: nested getters build new
 * objects, and string getters return empty literals or decoded constants.
 */
package io.belriza;

import com.StringDecoder;

import java.util.Date;
import java.util.UUID;

public class AttributionResponseNoOp implements AttributionResponse {
  @Override
  public AttributionResponse.Campaign getCampaign() {
    return new CampaignNoOp();
  }

  @Override
  public AttributionResponse.Channel getChannel() {
    return new ChannelNoOp();
  }

  @Override
  public Date getCreatedAt() {
    // Built on every call, so it holds the moment of the call and differs between calls.
    return new Date();
  }

  @Override
  public UUID getInstallId() {
    // Decoded and parsed again on every call; nothing is cached.
    return UUID.fromString(StringDecoder.decode(new byte[]{}, ""));
  }

  @Override
  public AttributionResponse.Network getNetwork() {
    return new NetworkNoOp();
  }

  @Override
  public AttributionResponse.Recruiter getRecruiter() {
    return new RecruiterNoOp();
  }

  @Override
  public String getType() {
    return StringDecoder.decode(new byte[]{}, "");
  }

  @Override
  public UUID getUserId() {
    return UUID.fromString(StringDecoder.decode(new byte[]{}, ""));
  }

  @Override
  public String getUserType() {
    return StringDecoder.decode(new byte[]{}, "");
  }

  @Override
  public String getAdsetId() {
    return "";
  }

  /**
   * Not declared in AttributionResponse, so it is reachable only through this concrete type.
   */
  public String getClientId() {
    return "";
  }

  @Override
  public boolean getRedownload() {
    return false;
  }

  @Override
  public String getSourceBundleId() {
    return "";
  }

  @Override
  public String getSourceId() {
    return "";
  }

  @Override
  public String getSourcePlacement() {
    return "";
  }
}
