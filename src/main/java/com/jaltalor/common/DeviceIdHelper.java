/*
 * Reads a device identifier through the oaid library's getAndroidID and reports it synchronously
 * to exactly one of the callback's two methods.
 */
package com.jaltalor.common;

import android.content.Context;
import android.text.TextUtils;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

/**
 * 获取设备 ID（OAID）
 */
public class DeviceIdHelper {

    public interface DeviceIdCallback {
        void onDeviceIdSuccess(String oaid);

        void onDeviceIdError(String errMsg);
    }

    public void fetch(Context context, DeviceIdCallback callback) {
        String oaid = DeviceIdentifier.getAndroidID(context);
        // Null and empty both count as failure.
        if (TextUtils.isEmpty(oaid)) {
            callback.onDeviceIdError("no device id");
        } else {
            callback.onDeviceIdSuccess(oaid);
        }
    }
}
