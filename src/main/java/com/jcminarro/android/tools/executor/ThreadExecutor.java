/*
 * Each submitted Runnable is wrapped in a PriorityRunnable that carries its priority and a growing
 * sequence number, then handed to a pool of three threads whose priority queue orders waiting
 * tasks by compareTo.
 */
package com.jcminarro.android.tools.executor;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A fixed pool of threads whose queue hands out high-priority work first, and work of the same
 * priority in the order it came.
 */
public class ThreadExecutor implements Executor {

    private static final int POOL_SIZE = 3;

    /**
     * Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past
     * three threads; until three threads exist, execute starts one for a new task instead of
     * queueing it.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE,
            0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>());
    private final AtomicLong sequence = new AtomicLong();

    @Override
    public void run(Runnable runnable, boolean hiPriority) {
        threadPoolExecutor.execute(new PriorityRunnable(runnable, hiPriority, sequence.getAndIncrement()));
    }

    private static class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        private final Runnable runnable;
        private final boolean hiPriority;
        private final long order;

        private PriorityRunnable(Runnable runnable, boolean hiPriority, long order) {
            this.runnable = runnable;
            this.hiPriority = hiPriority;
            this.order = order;
        }

        @Override
        public void run() {
            runnable.run();
        }

        @Override
        public int compareTo(PriorityRunnable other) {
            if (hiPriority != other.hiPriority) {
                return hiPriority ? -1 : 1;
            }
            // Tasks of the same priority run in arrival order: sequence 4 against 7 gives -1, so 4
            // runs first, while a high task numbered 9 still beats a low task numbered 2.
            return order < other.order ? -1 : (order == other.order ? 0 : 1);
        }
    }
}
