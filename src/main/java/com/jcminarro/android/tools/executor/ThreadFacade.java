package com.jcminarro.android.tools.executor;

/**
 * The one way presenters and the repository move work between the main thread and background
 * threads.
 */
public class ThreadFacade {

    private final MainThread mainThread;
    private final Executor executor;

    public ThreadFacade(MainThread mainThread, Executor executor) {
        this.mainThread = mainThread;
        this.executor = executor;
    }

    public void postOnMainThread(Runnable runnable) {
        mainThread.post(runnable);
    }

    public void postOnBackgroundWithHiPriority(Runnable runnable) {
        executor.run(runnable, true);
    }

    public void postOnBackgroundWithLowPriority(Runnable runnable) {
        executor.run(runnable, false);
    }
}
