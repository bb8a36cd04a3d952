package com.jcminarro.android.tools.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main looper's queue, whichever thread it comes from.
 */
public class MainThreadImpl implements MainThread {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
