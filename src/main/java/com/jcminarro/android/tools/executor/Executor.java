package com.jcminarro.android.tools.executor;

/**
 * Runs work off the main thread. Work given a high priority is started before waiting work of low
 * priority.
 */
public interface Executor {

    void run(Runnable runnable, boolean hiPriority);
}
