/*
 * Fetches the ad configuration from a remote endpoint and keeps it in the static config field,
 * which reportEvent checks before it sends tracking events. initAds first makes sure a device ID
 * is saved. If none is stored, it asks DeviceIdHelper for one and then calls requestConfig on the
 * UI thread, whether the lookup succeeded or failed. requestConfig builds a JSON body from
 * channel, package, device IDs, OS level, model and a saved ufrom value, encrypts it with
 * CryptoUtils and posts it; the callbacks decrypt and parse the reply, store it, refresh ads and
 * push values to App through setData. reportEvent sends only when the config is valid and its c01
 * value equals 1, while the logEvent family only writes to the log.
 */
package com.jaltalor.ad;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.StringDecoder;
import com.alibaba.fastjson.JSONObject;
import com.jaltalor.common.AppUtils;
import com.jaltalor.common.CryptoUtils;
import com.jaltalor.common.DeviceIdHelper;
import com.jaltalor.common.LogUtils;
import com.jaltalor.game.App;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * 广告配置加载器
 */
public class AdConfigLoader {

    /**
     * Starts as an empty AdResponse, so isConfigValid reads its valid flag instead of meeting
     * null; it is replaced by the parsed response when the server answers 200, or 300 in debug
     * mode.
     */
    public static AdResponse config = new AdResponse();

    /**
     * Package-level entry that lets the device ID callbacks reach the private requestConfig.
     */
    static void retryRequest() {
        requestConfig();
    }

    /**
     * Becomes true only after a 200 reply, a 300 reply in debug mode, or a network error in debug
     * mode sets valid.
     */
    public static boolean isConfigValid() {
        return config != null && config.valid;
    }

    /**
     * 初始化广告配置
     */
    public static void initAds(Activity activity) {
        // 检查已保存的设备ID是否存在，不存在则先获取
        if (TextUtils.isEmpty(AppUtils.getString(AdKeys.deviceIdKey))) {
            // The lookup is asynchronous, so in this branch requestConfig runs later from one of
            // the callbacks rather than here.
            new DeviceIdHelper().fetch(App.getInstance(), new DeviceIdHelper.DeviceIdCallback() {
                @Override
                public void onDeviceIdSuccess(String oaid) {
                    LogUtils.d(StringDecoder.decode(new byte[]{},
                            StringDecoder.decode(new byte[]{}, "")) + oaid);
                    // Kept both in memory and in preferences, so a later initAds takes the else
                    // branch and requestConfig reads it back through AppUtils.getString.
                    AdSwitches.deviceId = oaid;
                    AppUtils.putString(AdKeys.deviceIdKey, oaid);

                    // Posted to the UI thread before the config request is sent, because the
                    // callback may arrive on another thread.
                    activity.runOnUiThread(() -> retry());
                }

                private static void retry() {
                    AdConfigLoader.retryRequest();
                }

                @Override
                public void onDeviceIdError(String errMsg) {
                    LogUtils.e(StringDecoder.decode(new byte[]{},
                            StringDecoder.decode(new byte[]{}, "")) + errMsg);

                    // The request is still made after a failed lookup; getDeviceId then falls back
                    // to the Android ID for its field, while the field filled from AdSwitches gets
                    // whatever is stored, possibly empty.
                    activity.runOnUiThread(() -> retryOnError());
                }

                private static void retryOnError() {
                    AdConfigLoader.retryRequest();
                }
            });
        } else {
            requestConfig();
        }
    }

    /**
     * 请求广告配置
     */
    private static void requestConfig() {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(StringDecoder.decode(new byte[]{},
                StringDecoder.decode(new byte[]{}, "")), AppUtils.getChannel());
        jsonObject.put(StringDecoder.decode(new byte[]{},
                StringDecoder.decode(new byte[]{}, "")), AppUtils.getPackageName());
        jsonObject.put(StringDecoder.decode(new byte[]{},
                StringDecoder.decode(new byte[]{}, "")), getDeviceId());

        // Reloads the saved ID from preferences on every request, so this field carries only the
        // stored value and never the Android ID fallback that getDeviceId can supply.
        AdSwitches.deviceId = AppUtils.getString(AdKeys.deviceIdKey);
        LogUtils.i(StringDecoder.decode(new byte[]{},
                StringDecoder.decode(new byte[]{}, "")) + AdSwitches.deviceId);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                StringDecoder.decode(new byte[]{}, "")), AdSwitches.deviceId);

        // Sent as an integer, while the model that follows is sent as a string.
        jsonObject.put(StringDecoder.decode(new byte[]{},
                StringDecoder.decode(new byte[]{}, "")), Build.VERSION.SDK_INT);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                StringDecoder.decode(new byte[]{}, "")), Build.MODEL);

        // Sends back the ufrom value that an earlier successful response saved; it is empty until
        // such a response arrives.
        jsonObject.put(StringDecoder.decode(new byte[]{},
                StringDecoder.decode(new byte[]{}, "")), AppUtils.getString(AdKeys.ufromKey));

        LogUtils.v(StringDecoder.decode(new byte[]{},
                StringDecoder.decode(new byte[]{}, "")) + jsonObject.toJSONString());

        try {
            // Only UnsupportedEncodingException is caught here; it ends the attempt without any
            // setData call.
            String content = CryptoUtils.encrypt(jsonObject.toJSONString(), CryptoUtils.KEY,
                    StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));

            // The post is asynchronous, so config still holds the old value when this method
            // returns, and the callbacks update it later.
            OkHttpUtils.postString().url(AdKeys.configUrl)
                    .content(content)
                    .mediaType(MediaType.parse(StringDecoder.decode(new byte[]{},
                            StringDecoder.decode(new byte[]{}, "")))).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e, int id) {
                            LogUtils.v(StringDecoder.decode(new byte[]{},
                                    StringDecoder.decode(new byte[]{}, "")) + e);
                            // In debug mode a network failure counts as success: the existing
                            // config object gets code 200 and valid true while its other fields
                            // stay as they were, and App receives 100 with 1.
                            if (LogUtils.debug) {
                                config.code = 200;
                                config.valid = true;

                                App.getInstance().setData(100,1);
                            } else {
                                // Outside debug the config stays invalid; App gets 100 with 1 only
                                // when the channel starts with the configured prefix, and
                                // otherwise setData is not called.
                                config.code = -1;

                                if (AppUtils.getChannel().startsWith(AdKeys.channelPrefix)) {
                                    App.getInstance().setData(100,1);
                                }
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Any exception from decryption, parsing or the steps after it is
                                // handled by the catch at the end of this method.
                                String decrypted = CryptoUtils.decrypt(response, CryptoUtils.KEY,
                                        StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                                LogUtils.d(StringDecoder.decode(new byte[]{},
                                        StringDecoder.decode(new byte[]{}, "")) + decrypted);
                                AdResponse result = AppUtils.parseObject(decrypted, AdResponse.class);
                                // On code 200 the parsed object replaces config, is marked valid
                                // and saved as JSON, then ads refresh and three data values reach
                                // App before the 100 with 1 signal.
                                if (result.code == 200) {
                                    config = result;
                                    config.valid = true;

                                    AppUtils.saveConfig(com.alibaba.fastjson.JSONObject.toJSONString(config));

                                    LogUtils.d(StringDecoder.decode(new byte[]{},
                                            StringDecoder.decode(new byte[]{}, "")) + config.adlist.toString());

                                    String ufrom = config.ufrom;
                                    // An empty ufrom leaves the previously saved value in place,
                                    // so later requests keep sending the old one.
                                    if (!TextUtils.isEmpty(ufrom)) {
                                        AppUtils.putString(AdKeys.ufromKey,ufrom);
                                    }

                                    //广告更新
                                    AdManager.getInstance().refreshAds();

                                    App.getInstance().setData(301, config.data.c10);
                                    App.getInstance().setData(302, config.data.c13);
                                    App.getInstance().setData(303, config.data.c15);

                                    App.getInstance().setData(100,1);
                                } else if (result.code == 300) {
                                    // On code 300 in debug mode the reply is rewritten to 200 and
                                    // accepted as valid, but without saving, ufrom, ad refresh or
                                    // the 301 to 303 values; outside debug App gets 100 with -1
                                    // and config is untouched.
                                    if (LogUtils.debug) {
                                        result.code = 200;
                                        config = result;
                                        config.valid = true;

                                        App.getInstance().setData(100,1);
                                    } else {
                                        App.getInstance().setData(100,-1);
                                    }
                                } else {
                                    // Any other code only logs the decrypted body; config stays
                                    // unchanged and App receives no 100 signal.
                                    LogUtils.e(decrypted);
                                }
                            } catch (Exception e) {
                                LogUtils.e(e);

                                // Same channel-prefix rule as onError: only matching channels get
                                // 100 with 1 after a failure.
                                if (AppUtils.getChannel().startsWith(AdKeys.channelPrefix)) {
                                    App.getInstance().setData(100,1);
                                }
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(e);
        }
    }

    /**
     * 埋点上报
     */
    public static void reportEvent(String eventName, int eventType) {
        // Delegates with an empty extra string.
        reportEvent(eventName, eventType, "");
    }

    /**
     * 埋点上报
     */
    public static void reportEvent(String eventName, int eventType, String extra) {
        // Nothing is sent until a valid config exists, so events raised before the config reply
        // arrives are dropped after a warning.
        if (!isConfigValid()) {
            LogUtils.w(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
            return;
        }

        // A missing data block counts as 0, which turns reporting off just as any value other than
        // 1 does.
        int globalReport = config.data != null ? config.data.c01 : 0;
        if (globalReport == 1) {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")), eventName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")), extra);

            // Uses getDeviceId, so the Android ID is sent when no device ID has been saved.
            jsonObject.put(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")), getDeviceId());

            jsonObject.put(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")), AppUtils.getChannel());
            jsonObject.put(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")), AppUtils.getPackageName());

            LogUtils.i(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + jsonObject.toJSONString());
            try {
                String content = CryptoUtils.encrypt(jsonObject.toJSONString(), CryptoUtils.KEY,
                        StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));

                // The reply to this post is ignored on success, and a failure is only logged, so
                // an event is never retried.
                OkHttpUtils.postString().url(AdKeys.reportUrl)
                        .content(content)
                        .mediaType(MediaType.parse(StringDecoder.decode(new byte[]{},
                                StringDecoder.decode(new byte[]{}, "")))).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Response response, Exception e, int id) {
                                LogUtils.e(response);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                            }
                        });
            } catch (UnsupportedEncodingException e) {
                LogUtils.e(e);
            }
        } else {
            LogUtils.w(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
        }
    }

    /**
     * 埋点上报（简化版）
     */
    public static void reportEventSimple(String eventName, int eventType) {
        // Unlike reportEvent, this path never contacts the server or checks the config; it passes
        // empty strings for param3 and extra.
        logEvent(eventName, eventType, "", "");
    }

    /**
     * 埋点上报（简化版）
     */
    public static void reportEventWithExtra(String eventName, int eventType, String extra) {
        // Same as reportEventSimple except that extra is passed through, with param3 still empty.
        logEvent(eventName, eventType, "", extra);
    }

    /**
     * 事件日志
     */
    public static void logEvent(String eventName, int eventType, String param3, String extra) {
        // Joins the four values with separators into one info log line; nothing is sent or stored.
        LogUtils.i(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + eventName
                + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + eventType
                + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + param3
                + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + extra);
    }

    /**
     * 获取设备ID
     */
    public static String getDeviceId() {
        String deviceId = AppUtils.getString(AdKeys.deviceIdKey);
        // A missing or empty saved ID falls back to DeviceIdentifier.getAndroidID; that fallback
        // is returned to the caller but not saved, so the next call looks it up again.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = com.github.gzuliyujiang.oaid.DeviceIdentifier.getAndroidID(App.getInstance());
        }
        return deviceId;
    }
}
