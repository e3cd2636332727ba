package com.jaltalor.ad;

/**
 * 广告生命周期回调接口
 */
public interface AdCallback {

    /**
     * 广告点击事件
     */
    void onAdClicked();

    /**
     * 广告展示成功
     */
    void onAdShown();

    /**
     * 广告展示或加载失败
     *
     * @param code   错误码
     * @param message 错误描述
     */
    void onAdError(int code, String message);

    void onAdSkipped();

    void onAdClosed();

    /**
     * 广告加载成功
     */
    default void onAdLoaded() {
    }
}
