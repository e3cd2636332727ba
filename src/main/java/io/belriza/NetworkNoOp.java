/*
 * Implements AttributionResponse.Network with a fixed name and the fixed id 1032, and keeps no
 * state.
 */
package io.belriza;

import com.StringDecoder;

public class NetworkNoOp implements AttributionResponse.Network {

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{ }, "");
    }

    /**
     * @return 1032
     */
    @Override
    public int getId() {
        return 1032;
    }
}
