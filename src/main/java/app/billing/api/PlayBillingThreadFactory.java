/*
 * Wraps the JDK default thread factory so that each new thread it creates is named
 * "PlayBillingLibrary-" followed by a running number.
 */
package app.billing.api;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCount;

    public PlayBillingThreadFactory(BillingClient billingClient) {
        this.defaultFactory = Executors.defaultThreadFactory();
        // The counter starts at 1, so the first thread is named "PlayBillingLibrary-1" and the
        // second "PlayBillingLibrary-2".
        this.threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(runnable);
        // getAndIncrement keeps the numbers unique even when threads are created concurrently.
        int threadNumber = this.threadCount.getAndIncrement();
        // The capacity of 30 covers the 19-character prefix plus up to 11 characters for any int.
        StringBuilder sb = new StringBuilder(30);
        sb.append("PlayBillingLibrary-");
        sb.append(threadNumber);
        newThread.setName(sb.toString());
        return newThread;
    }
}
