package com.jaltalor.ad;

import com.StringDecoder;

/**
 * Decoded key constants used by the ad module.
 */
public class AdKeys {
    public static final String keyOne   = StringDecoder.decode(new byte[]{}, "");
    public static final String keyTwo   = StringDecoder.decode(new byte[]{}, "");
    public static final String keyThree = StringDecoder.decode(new byte[]{}, "");
    public static final String keyFour  = StringDecoder.decode(new byte[]{}, "");
    public static final String keyFive  = StringDecoder.decode(new byte[]{}, "");
    public static final String keySix   = StringDecoder.decode(new byte[]{}, "");
    public static final String keySeven = StringDecoder.decode(new byte[]{}, "");
    public static final String keyEight = StringDecoder.decode(new byte[]{}, "");
}
