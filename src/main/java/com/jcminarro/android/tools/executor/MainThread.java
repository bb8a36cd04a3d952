package com.jcminarro.android.tools.executor;

/**
 * Runs work on the main (UI) thread.
 */
public interface MainThread {

    void post(Runnable runnable);
}
