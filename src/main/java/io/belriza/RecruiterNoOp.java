/*
 * Recruiter with no real data: the four overridden getters return StringDecoder.decode results for
 * fixed arguments, and getClientId, which has no @Override, returns a literal directly.
 */
package io.belriza;

import com.StringDecoder;

public class RecruiterNoOp implements AttributionResponse.Recruiter {
  @Override
  public String getAdvertiserId() {
    return StringDecoder.decode(new byte[]{}, "");
  }
  @Override
  public String getPackageId() {
    return StringDecoder.decode(new byte[]{}, "");
  }
  @Override
  public String getPlatform() {
    return StringDecoder.decode(new byte[]{}, "");
  }
  @Override
  public String getUserId() {
    return StringDecoder.decode(new byte[]{}, "");
  }
  public String getClientId() {
    return "";
  }
}
