/*
 * Keeps at most one pending delayed task per WorkSpec, each scheduled 90 minutes out on the
 * RunnableScheduler.
 */
package app.tasks

import app.common.DelayedTask
import app.work.RunnableScheduler
import app.work.TaskTimer
import app.work.WorkSpec
import java.util.concurrent.TimeUnit

class DelayedTaskTracker(private val runnableScheduler: RunnableScheduler, val callback: TaskTimer) {
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    private val lock = Any()
    private val tasks = mutableMapOf<WorkSpec, Runnable>()

    fun schedule(token: WorkSpec) {
        val task = DelayedTask(this, token)
        // The map swap happens under the lock, but scheduler calls run outside it. A replaced task
        // is cancelled before the new one is scheduled, so scheduling the same token again
        // restarts its 90-minute delay.
        val previous = synchronized(lock) {
            tasks.put(token, task)
        }
        previous?.let { runnableScheduler.cancel(it) }
        runnableScheduler.scheduleWithDelay(task, timeoutMillis)
    }

    fun cancel(token: WorkSpec) {
        val task = synchronized(lock) {
            tasks.remove(token)
        }
        // An unknown token gives null here, so nothing is cancelled.
        task?.let { runnableScheduler.cancel(it) }
    }
}
