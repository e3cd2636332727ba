/*
 * Stands in for an attribution result: each getter returns a fixed value or a fresh no-op object
 * rather than looking anything up. Most getters first write a debug log entry, with tag and
 * message both produced by StringDecoder.decode. No getter reads or changes any field, so calls
 * may come in any order. Repeated calls give equivalent results, except getCreatedAt, which builds
 * a new Date each time.
 */
package io.belriza;

import android.util.Log;

import com.StringDecoder;

import java.util.Date;

public class PromiseObject {

  /**
   * The result comes straight from the decoder call with no log entry, as in getInstallId.
   */
  public Object getUserId() {
    return StringDecoder.decode(new byte[]{}, "");

  }
  public Object getInstallId() {
    return StringDecoder.decode(new byte[]{}, "");
  }
  /**
   * Each call logs, then returns a new CampaignNoOp, so callers never share one instance across
   * calls.
   */
  public Object getCampaign() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return new CampaignNoOp();
  }
  public Object getChannel() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return new ChannelNoOp();
  }
  public Object getNetwork() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return new NetworkNoOp();
  }
  public Object getRecruiter() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return new RecruiterNoOp();
  }
  /**
   * Always 1, whatever the other getters return.
   */
  public int intValue() {
    return 1;
  }
  /**
   * The Date is taken at call time, so two calls give different timestamps.
   */
  public Object getCreatedAt() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return new Date();
  }
  public String getType() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return StringDecoder.decode(new byte[]{}, "");
  }
  public String getUserType() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return StringDecoder.decode(new byte[]{}, "");
  }
  /**
   * Returns the literal directly instead of going through the decoder, as do the three getters
   * below.
   */
  public String getSourceId() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return "";
  }
  public String getSourcePlacement() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return "";
  }
  public String getSourceBundleId() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return "";
  }
  public String getAdsetId() {
    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    return "";
  }

}
