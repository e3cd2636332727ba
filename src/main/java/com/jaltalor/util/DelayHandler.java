/*
 * Handler bound to a given Looper; its schedule methods run a task on that Looper's thread, either
 * right away or after a delay.
 */
package com.jaltalor.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 在指定线程上（延时）执行任务
 */
public class DelayHandler extends Handler {

    public DelayHandler(Looper looper) {
        super(looper);
    }

    public void schedule(Runnable task) {
        post(task);
    }

    public void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }
}
