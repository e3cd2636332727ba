/*
 * Holds the string keys shared by the ad code. Some are decoded constants built by StringDecoder
 * when the class is first initialized. The others are plain placement names that match the field
 * prefixes of AdResponse.AdSlotIds. The decoded fields are assigned in declaration order during
 * class initialization, so reading any one of them runs every decode call once. The literals are
 * compile-time constants, so they are copied into callers and can be read without initializing the
 * class.
 */
package com.jaltalor.ad;

import com.StringDecoder;

/**
 * Decoded key constants used by the ad module.
 */
public class AdKeys {
    /**
     * Each decoded value is computed once per process. Because the value comes from a method call,
     * it is not a compile-time constant, and callers always see the value produced at run time
     * rather than an inlined copy.
     */
    public static final String channelPrefix = StringDecoder.decode(new byte[]{}, "");
    public static final String keyTwo   = StringDecoder.decode(new byte[]{}, "");
    public static final String keyThree = StringDecoder.decode(new byte[]{}, "");
    public static final String configUrl = StringDecoder.decode(new byte[]{}, "");
    public static final String reportUrl = StringDecoder.decode(new byte[]{}, "");
    public static final String keySix   = StringDecoder.decode(new byte[]{}, "");
    public static final String keySeven = StringDecoder.decode(new byte[]{}, "");
    public static final String keyEight = StringDecoder.decode(new byte[]{}, "");

    // 广告场合，与各广告位的注释同名
    public static final String KP = "kp";
    /**
     * These literals are inlined into every class that reads them, so a change to one only takes
     * effect in code recompiled against the new value.
     */
    public static final String XFTB = "xftb";
    public static final String JL = "jl";
    public static final String ZBN = "zbn";
    public static final String YSDT = "ysdt";
    public static final String QP = "qp";
    public static final String BP = "bp";
    /**
     * Unlike the other placement names, video has no matching id field in AdResponse.AdSlotIds.
     */
    public static final String VIDEO = "video";
    // 轮换下标的存储键后缀
    public static final String INDEX_SUFFIX = "_index";

    /**
     * These decoded keys follow the same rule as the ones above: all are assigned together when
     * the class initializes, in the order written here.
     */
    public static final String key01 = StringDecoder.decode(new byte[]{}, "");
    public static final String key02 = StringDecoder.decode(new byte[]{}, "");
    public static final String key03 = StringDecoder.decode(new byte[]{}, "");
    public static final String key04 = StringDecoder.decode(new byte[]{}, "");
    public static final String key05 = StringDecoder.decode(new byte[]{}, "");
    public static final String key06 = StringDecoder.decode(new byte[]{}, "");
    public static final String key07 = StringDecoder.decode(new byte[]{}, "");
    public static final String key08 = StringDecoder.decode(new byte[]{}, "");
    public static final String key09 = StringDecoder.decode(new byte[]{}, "");
    public static final String key10 = StringDecoder.decode(new byte[]{}, "");
    public static final String key11 = StringDecoder.decode(new byte[]{}, "");
    public static final String key12 = StringDecoder.decode(new byte[]{}, "");
    public static final String key13 = StringDecoder.decode(new byte[]{}, "");
    public static final String key14 = StringDecoder.decode(new byte[]{}, "");
    public static final String key15 = StringDecoder.decode(new byte[]{}, "");
    public static final String key16 = StringDecoder.decode(new byte[]{}, "");
    public static final String key17 = StringDecoder.decode(new byte[]{}, "");
    public static final String key18 = StringDecoder.decode(new byte[]{}, "");
    /**
     * AdSwitches.isFlagSet reads this key as a boolean from the app's package-named
     * SharedPreferences, defaulting to false when the key is absent.
     */
    public static final String key19 = StringDecoder.decode(new byte[]{}, "");
    public static final String key20 = StringDecoder.decode(new byte[]{}, "");
    public static final String key21 = StringDecoder.decode(new byte[]{}, "");
    public static final String key22 = StringDecoder.decode(new byte[]{}, "");
    public static final String key23 = StringDecoder.decode(new byte[]{}, "");
    public static final String key24 = StringDecoder.decode(new byte[]{}, "");
    public static final String key25 = StringDecoder.decode(new byte[]{}, "");
    public static final String key26 = StringDecoder.decode(new byte[]{}, "");
    public static final String key27 = StringDecoder.decode(new byte[]{}, "");
    public static final String key28 = StringDecoder.decode(new byte[]{}, "");
    public static final String key29 = StringDecoder.decode(new byte[]{}, "");
    public static final String key30 = StringDecoder.decode(new byte[]{}, "");
    public static final String ufromKey = StringDecoder.decode(new byte[]{}, "");
    public static final String key31 = StringDecoder.decode(new byte[]{}, "");
    public static final String deviceIdKey = StringDecoder.decode(new byte[]{}, "");
}
