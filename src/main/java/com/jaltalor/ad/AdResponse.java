/*
 * Models the ad configuration response: a status code and message, device and user fields, a block
 * of integer switches in AdData and a set of placement slot ids in AdSlotIds. AdSwitches reads the
 * integers through AdConfigLoader.config.data, treating zero as off and some values as counts.
 * Slot ids start from AdConstants defaults. check() restores the default for any id left null or
 * empty, and isEqual compares two id sets by their toString text.
 */
package com.jaltalor.ad;

import android.text.TextUtils;

import com.StringDecoder;

public class AdResponse {
    public String imei;
    public int code;
    public String msg;
    /**
     * Both nested objects are created along with the response. A freshly constructed instance
     * therefore reads every counter as 0 and every slot id as its default, instead of throwing on
     * a null holder.
     */
    public AdData data = new AdData();
    public AdSlotIds adlist = new AdSlotIds();

    /**
     * Static nested class, so it can be built and checked without an AdResponse. Each id field
     * starts at the AdConstants default for its placement.
     */
    public static class AdSlotIds {
        public String kp1   = AdConstants.defaultKpSlot1;
        public String kp2   = AdConstants.defaultKpSlot2;
        public String kp3   = AdConstants.defaultKpSlot3;
        public String jl1   = AdConstants.defaultJlSlot1;
        public String jl2   = AdConstants.defaultJlSlot2;
        public String qp1   = AdConstants.defaultQpSlot1;
        public String qp2   = AdConstants.defaultQpSlot2;
        public String zbn1  = AdConstants.defaultZbnSlot1;
        public String zbn2  = AdConstants.defaultZbnSlot2;
        public String bp1   = AdConstants.defaultBpSlot1;
        public String bp2   = AdConstants.defaultBpSlot2;
        public String bp3   = AdConstants.defaultBpSlot3;
        public String bp4   = AdConstants.defaultBpSlot4;
        public String ysdt1 = AdConstants.defaultYsdtSlot1;
        public String ysdt2 = AdConstants.defaultYsdtSlot2;
        public String ysdt3 = AdConstants.defaultYsdtSlot3;
        public String xftb1 = AdConstants.defaultXftbSlot1;
        public String xftb2 = AdConstants.defaultXftbSlot2;

        /**
         * Equality is decided by the rendered text. A null field, rendered as "null", compares
         * equal to the literal string "null". A null argument throws NullPointerException.
         */
        public boolean isEqual(AdSlotIds other) {
            return this.toString().equals(other.toString());
        }
        /**
         * Mutates this instance and returns it for chaining. Only null or zero-length ids are
         * replaced: kp1 = "" becomes AdConstants.defaultKpSlot1, while kp1 = " " is kept as is.
         */
        public AdSlotIds check() {
            kp1   = checkId(kp1) ? kp1 : AdConstants.defaultKpSlot1;
            kp2   = checkId(kp2) ? kp2 : AdConstants.defaultKpSlot2;
            kp3   = checkId(kp3) ? kp3 : AdConstants.defaultKpSlot3;
            jl1   = checkId(jl1) ? jl1 : AdConstants.defaultJlSlot1;
            jl2   = checkId(jl2) ? jl2 : AdConstants.defaultJlSlot2;
            qp1   = checkId(qp1) ? qp1 : AdConstants.defaultQpSlot1;
            qp2   = checkId(qp2) ? qp2 : AdConstants.defaultQpSlot2;
            zbn1  = checkId(zbn1)? zbn1: AdConstants.defaultZbnSlot1;
            zbn2  = checkId(zbn2)? zbn2: AdConstants.defaultZbnSlot2;
            bp1   = checkId(bp1) ? bp1 : AdConstants.defaultBpSlot1;
            bp2   = checkId(bp2) ? bp2 : AdConstants.defaultBpSlot2;
            bp3   = checkId(bp3) ? bp3 : AdConstants.defaultBpSlot3;
            bp4   = checkId(bp4) ? bp4 : AdConstants.defaultBpSlot4;
            ysdt1 = checkId(ysdt1)?ysdt1:AdConstants.defaultYsdtSlot1;
            ysdt2 = checkId(ysdt2)?ysdt2:AdConstants.defaultYsdtSlot2;
            ysdt3 = checkId(ysdt3)?ysdt3:AdConstants.defaultYsdtSlot3;
            xftb1 = checkId(xftb1)?xftb1:AdConstants.defaultXftbSlot1;
            xftb2 = checkId(xftb2)?xftb2:AdConstants.defaultXftbSlot2;
            return this;
        }
        private boolean checkId(String id) {
            if (TextUtils.isEmpty(id)) return false;
            return true;
        }
        /**
         * Joins a decoded label and each id in a fixed field order. isEqual depends on this, so a
         * new slot field must also be appended here, or changes to that field will go unnoticed.
         */
        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + kp1 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + kp2 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + kp3 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + jl1 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + jl2 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + qp1 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + qp2 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + zbn1 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + zbn2 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + bp1 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + bp2 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + bp3 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + bp4 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + ysdt1 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + ysdt2 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + ysdt3 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + xftb1 +
                    "" + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + xftb2 + "";
        }
    }

    public String ufrom;
    public String advertiserId;
    public int activation;
    public String accessToken;
    public boolean valid;

    public String adid;

    /**
     * Non-static inner class, so each instance is tied to an enclosing AdResponse. Every counter
     * defaults to 0, which AdSwitches reads as off. AdSwitches maps the counters as follows: c00
     * kpSwitch, c02 interstitial, c03 feed on, c04 reward, c05 feed slots, c06 exit count, c07
     * native, c08 banner on and ratio, c09 feed draw and feed native, c11 draw and feature 11, c12
     * feature 12 and showOnResume, c13 feature 13, c14 feed count. c15 is inverted: 0 makes
     * isFeature15Disabled true.
     */
    public class AdData {
        public int c00 = 0;
        public int c01 = 0;
        public int c02 = 0;
        public int c03 = 0;
        public int c04 = 0;
        public int c05 = 0;
        public int c06 = 0;
        public int c07 = 0;
        public int c08 = 0;
        public int c09 = 0;
        public int c10 = 0;
        public int c11 = 0;
        public int c12 = 0;
        public int c13 = 0;
        public int c14 = 0;
        public int c15 = 0;
        public int b01 = 0;
        public String ds;
    }
}
