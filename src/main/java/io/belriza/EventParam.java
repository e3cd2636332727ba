/*
 * Fixed set of event parameter keys. toString returns the snake_case key, so ITEM_ID prints as
 * "item_id" and AD_BUNDLE_ID as "ad_bundle_id".
 */
package io.belriza;

enum EventParam {

    CUSTOM_1("custom_1"),
    CUSTOM_2("custom_2"),
    CUSTOM_3("custom_3"),
    SESSION_ID("session_id"),
    PREVIOUS_APP_VERSION_CODE("previous_app_version_code"),
    URL("url"),
    ELEMENT_NAME("element_name"),
    ELEMENT_ID("element_id"),
    AGE("age"),
    GENDER("gender"),
    PROVIDER_NAME("provider_name"),
    METHOD("method"),
    AD_SDK_NAME("ad_sdk_name"),
    AD_NETWORK("ad_network"),
    AD_PLACEMENT("ad_placement"),
    TEST_GROUP("test_group"),
    AD_SEGMENT_NAME("ad_segment_name"),
    AD_INSTANCE_NAME("ad_instance_name"),
    AD_BUNDLE_ID("ad_bundle_id"),
    ITEM_TYPE("item_type"),
    ITEM_NAME("item_name"),
    ITEM_ID("item_id"),
    TOKEN("token"),
    CATEGORY_NAME("category_name");

    /**
     * The string returned by toString. For every constant it is the constant's name in lower case,
     * so the two can be matched mechanically.
     */
    private final String key;

    private EventParam(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return this.key;
    }
}
