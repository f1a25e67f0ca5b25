/*
 * Runs submitted commands one after another on the wrapped executor. Each execute call wraps its
 * command in a DispatchRunnable, which also gets this executor, and queues it. The queue is handed
 * on only when no command is active. All queue and active-slot changes happen under one lock.
 */
package app.database.support

import app.solronix.workers.DispatchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

// Queues commands and hands them to the wrapped executor one at a time.
class SerialExecutor(val executor: Executor) : Executor {
    val tasks = ArrayDeque<Runnable>()
    val lock = Any()
    var active: Runnable? = null

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(
                DispatchRunnable(
                    2,
                    command,
                    this@SerialExecutor,
                ),
            )
            // A new dispatch starts only when nothing is active, so a second command submitted
            // while one is running waits in the queue until scheduleNext is called again.
            if (active == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            val next = tasks.poll()
            // An empty queue sets active back to null, so the next execute call restarts
            // dispatching.
            active = next
            if (next != null) {
                executor.execute(next)
            }
        }
    }
}
