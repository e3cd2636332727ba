package io.belriza;

/**
 * A built user event, ready for {@link BelriZaSdk#publishEvent(PublishableUserEvent)}.
 */
public class PublishableUserEvent extends UserEventRecord {
    /**
     * Package-private: code outside io.belriza cannot create one directly.
     */
    PublishableUserEvent(UserEventRecord record) {
        super(record);
    }
}
