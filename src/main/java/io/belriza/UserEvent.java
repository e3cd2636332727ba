/*
 * Each constant's wire name is the constant's own name in lowercase. Most names run category,
 * object, action, e.g. AD_REWARDED_CLICK sends ad_rewarded_click. UserEventBase.build reads the
 * name through toString when it creates the record, so the label, not name(), is what reaches the
 * server.
 */
package io.belriza;

/**
 * The predefined user events; toString gives the event name sent to the server.
 */
enum UserEvent {

    /**
     * Constants are sorted alphabetically. The ad group covers offerwall and rewarded ads, with
     * one constant per step of the ad's life.
     */
    AD_OFFERWALL_LOAD("ad_offerwall_load"),
    AD_OFFERWALL_OPEN("ad_offerwall_open"),
    AD_OFFERWALL_SHOW("ad_offerwall_show"),
    AD_REWARDED_CLICK("ad_rewarded_click"),
    AD_REWARDED_CLOSE("ad_rewarded_close"),
    AD_REWARDED_LOAD("ad_rewarded_load"),
    AD_REWARDED_OPEN("ad_rewarded_open"),
    AD_REWARDED_SHOW("ad_rewarded_show"),
    AD_REWARDED_START("ad_rewarded_start"),
    AD_REWARDED_STOP("ad_rewarded_stop"),
    /**
     * The only two-part name. Every other constant has a category, an object and an action.
     */
    ITEM_PURCHASE("item_purchase"),
    /**
     * The login group has a method selection, plus start, fail and finish steps for the overall
     * process and for provider authorization.
     */
    LOGIN_LOGINMETHOD_SELECT("login_loginmethod_select"),
    LOGIN_PROCESS_FAIL("login_process_fail"),
    LOGIN_PROCESS_FINISH("login_process_finish"),
    LOGIN_PROCESS_START("login_process_start"),
    LOGIN_PROVIDERAUTHORIZATION_FAIL("login_providerauthorization_fail"),
    LOGIN_PROVIDERAUTHORIZATION_FINISH("login_providerauthorization_finish"),
    LOGIN_PROVIDERAUTHORIZATION_START("login_providerauthorization_start"),
    PAYOUT_OPTION_CLICK("payout_option_click"),
    PAYOUT_OPTION_CONFIRM("payout_option_confirm"),
    /**
     * Progression splits into level and quest steps, plus resource sink and source.
     */
    PROGRESSION_LEVEL_FAIL("progression_level_fail"),
    PROGRESSION_LEVEL_FINISH("progression_level_finish"),
    PROGRESSION_LEVEL_START("progression_level_start"),
    PROGRESSION_QUEST_FAIL("progression_quest_fail"),
    PROGRESSION_QUEST_FINISH("progression_quest_finish"),
    PROGRESSION_QUEST_START("progression_quest_start"),
    PROGRESSION_RESOURCE_SINK("progression_resource_sink"),
    PROGRESSION_RESOURCE_SOURCE("progression_resource_source"),
    PURCHASE_OPTION_CLICK("purchase_option_click"),
    PURCHASE_OPTION_CONFIRM("purchase_option_confirm"),
    /**
     * Each registration item has its own request, provide or accept and decline steps, next to the
     * overall process steps.
     */
    REGISTRATION_AGE_DECLINE("registration_age_decline"),
    REGISTRATION_AGE_PROVIDE("registration_age_provide"),
    REGISTRATION_AGE_REQUEST("registration_age_request"),
    REGISTRATION_GENDER_DECLINE("registration_gender_decline"),
    REGISTRATION_GENDER_PROVIDE("registration_gender_provide"),
    REGISTRATION_GENDER_REQUEST("registration_gender_request"),
    REGISTRATION_PROCESS_FAIL("registration_process_fail"),
    REGISTRATION_PROCESS_FINISH("registration_process_finish"),
    REGISTRATION_PROCESS_START("registration_process_start"),
    REGISTRATION_TOS_ACCEPT("registration_tos_accept"),
    REGISTRATION_TOS_DECLINE("registration_tos_decline"),
    REGISTRATION_TOS_SHOW("registration_tos_show"),
    USAGE_PERMISSION_GRANT("usage_permission_grant"),
    USAGE_PERMISSION_REQUIRED("usage_permission_required"),
    USAGE_REQUEST_ACCEPT("usage_request_accept"),
    USAGE_REQUEST_DECLINE("usage_request_decline"),
    USAGE_REQUEST_SHOW("usage_request_show"),
    USER_BUTTON_CLICK("user_button_click"),
    USER_BUTTON_SHOW("user_button_show"),
    USER_CARD_CLICK("user_card_click"),
    USER_CARD_SHOW("user_card_show"),
    USER_DIALOG_SHOW("user_dialog_show");

    /**
     * Stored apart from name(), so renaming a constant leaves the sent name unchanged as long as
     * its label stays the same.
     */
    private final String eventName;

    private UserEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        // Changing a label changes the event name the server receives for every event of that
        // kind.
        return this.eventName;
    }
}
