/*
 * A plain FrameLayout subclass that only serves as the view template ads are rendered into.
 */
package com.jaltalor.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 模板广告的渲染容器
 */
public class AdContainerView extends FrameLayout {

    public AdContainerView(Context context) {
        super(context);
    }
}
