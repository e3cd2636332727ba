package com;

/**
 * Gives back the strings that the code keeps hidden. The calls in this tree carry no bytes and this
 * build holds no decoding, so every call gives the empty string.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Both arguments are ignored, so the result never depends on them.
     */
    public static String decode(byte[] data, String key) {
        return "";
    }
}
