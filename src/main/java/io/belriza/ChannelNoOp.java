/*
 * Channel whose getters return id 0, an empty name and false for isIncent.
 */
package io.belriza;

public class ChannelNoOp implements AttributionResponse.Channel {

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public boolean isIncent() {
        return false;
    }
}
