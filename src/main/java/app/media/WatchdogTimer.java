/*
 * Holds what a watchdog needs: the timeout in milliseconds, the MuxerOwner to act on and a
 * single-thread scheduler. watchdogFuture is public and mutable, starts null, and the constructor
 * schedules nothing.
 */
package app.media;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import util.NamedThreadFactory;
import util.Util;

public final class WatchdogTimer {
    public final MuxerOwner action;
    public final ScheduledExecutorService executor;
    public ScheduledFuture<?> watchdogFuture;
    public final long timeoutMs;

    public WatchdogTimer(long timeoutMs, MuxerOwner action) {
        this.timeoutMs = timeoutMs;
        this.action = action;
        // Reading the field makes sure Util is initialized before the executor is created.
        String info = Util.INFO;
        // One thread keeps scheduled tasks in order, and NamedThreadFactory gives that thread a
        // recognizable name.
        this.executor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("WatchdogTimer"));
    }
}
