/*
 * Groups integer resource identifiers into static nested classes so callers can name them instead
 * of writing raw numbers. Five of the six nested classes hold literal values, while the id class
 * copies each value from the field of R.id with the same name. Every field is a static final int,
 * so nothing here changes at run time.
 */
package app.resources;

/**
 * 此文件存放资源ID，针对单个资源取静态变量
 */
public final class ResourceIds {

    /**
     * Literal static final int fields are compile-time constants, so javac copies their values
     * into the code that reads them, and an edit here reaches those callers only after they are
     * recompiled.
     */
    public static final class ResourceGroup05 {

        public static final int item01 = 2131034149;

    }

    /**
     * Values in a group are neither sorted nor contiguous (item01 is larger than item02 here), so
     * look them up by field name, never by position or by arithmetic on neighbours.
     */
    public static final class ResourceGroup07 {

        public static final int item01 = 2131165535;
        public static final int item02 = 2131165301;

    }

    /**
     * Each value is read from the same-named R.id field, so it follows R.id; whether it is a
     * compile-time constant, usable as a switch label, depends on how R.id declares it.
     */
    public static final class id {

        public static final int linear_indicator_cloud = R.id.linear_indicator_cloud;
        public static final int splash_webview = R.id.splash_webview;
        public static final int linear_indicator_sun = R.id.linear_indicator_sun;
        public static final int linear_indicator_leaf = R.id.linear_indicator_leaf;
        public static final int splash_textview = R.id.splash_textview;
        public static final int splash_imageview = R.id.splash_imageview;
        public static final int linear_indicator_earth = R.id.linear_indicator_earth;
        public static final int splash_message = R.id.splash_message;
        public static final int linear_indicator_rocket = R.id.linear_indicator_rocket;
        public static final int linear_indicator_adult = R.id.linear_indicator_adult;
        public static final int linear_indicator_baby = R.id.linear_indicator_baby;
        public static final int btn_submit = R.id.btn_submit;
        public static final int splash_sign = R.id.splash_sign;
        public static final int linear_indicator_mars = R.id.linear_indicator_mars;
        public static final int flash_ratio = R.id.flash_ratio;
        public static final int action_settings = R.id.action_settings;
        public static final int linear_indicator_tag = R.id.linear_indicator_tag;
        public static final int native_container = R.id.native_container;
        public static final int feed_container = R.id.feed_container;
        public static final int banner_container = R.id.banner_container;
        public static final int ad_container = R.id.ad_container;

    }

    /**
     * These are plain literals rather than references to R, so they change only when edited here
     * by hand.
     */
    public static final class ResourceGroup0B {

        public static final int item01 = 2131427358;
        public static final int item02 = 2131427519;
        public static final int item03 = 2131427361;
        public static final int item04 = 2131427362;
        public static final int item05 = 2131427357;
        public static final int item06 = 2131427356;
        public static final int item07 = 2131427359;

    }

    public static final class ResourceGroup0E {

        public static final int item01 = 2131624046;
        public static final int item02 = 2131624021;
        public static final int item03 = 2131624050;
        public static final int item04 = 2131624044;
        public static final int item05 = 2131624034;
        public static final int item06 = 2131624032;
        public static final int item07 = 2131624233;
        public static final int item08 = 2131624031;
        public static final int item09 = 2131624035;
        public static final int item10 = 2131624055;
        public static final int item11 = 2131624051;
        public static final int item12 = 2131624023;
        public static final int item13 = 2131624030;
        public static final int item14 = 2131623965;
        public static final int item15 = 2131624033;
        /**
         * Unlike its neighbours, this field has a descriptive name, but it is an ordinary constant
         * of the group.
         */
        public static final int text_execute = 2131624236;
        public static final int item17 = 2131624047;
        public static final int item18 = 2131624045;
        public static final int item19 = 2131623963;
        public static final int item20 = 2131624022;

    }

    /**
     * This group has a single entry, and the same inlining rule applies to it.
     */
    public static final class ResourceGroup0F {

        public static final int item01 = 2131689635;

    }

}
