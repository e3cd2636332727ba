/*
 * Fallback ad slot IDs, one group per placement kind, each group numbered from 1. They are used
 * when the downloaded ad config has not arrived or lacks an entry.
 */
package com.jaltalor.ad;

/**
 * 默认广告位 ID（配置未下发或缺项时使用）
 */
public class AdConstants {
    /**
     * Groups hold two to four slots. A new slot for a kind takes the next number after that kind's
     * last one.
     */
    public static final String defaultKpSlot1 = "a";
    public static final String defaultKpSlot2 = "b";
    public static final String defaultKpSlot3 = "c";
    public static final String defaultJlSlot1 = "d";
    public static final String defaultJlSlot2 = "e";
    public static final String defaultQpSlot1 = "f";
    public static final String defaultQpSlot2 = "g";
    public static final String defaultZbnSlot1 = "h";
    public static final String defaultZbnSlot2 = "i";
    public static final String defaultBpSlot1 = "j";
    public static final String defaultBpSlot2 = "k";
    public static final String defaultBpSlot3 = "l";
    public static final String defaultBpSlot4 = "m";
    public static final String defaultYsdtSlot1 = "n";
    public static final String defaultYsdtSlot2 = "o";
    public static final String defaultYsdtSlot3 = "p";
    public static final String defaultXftbSlot1 = "q";
    public static final String defaultXftbSlot2 = "r";
}
