/*
 * Runs one of two posted actions chosen by kind: kind 0 advances a MediaLoop worker to its next
 * item, and any other kind replays a stored hover-exit event on an AndroidComposeView. The target
 * is cast to the type its kind needs, so a mismatched pairing fails with ClassCastException.
 */
package app.media

import android.os.Looper
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView

class DispatchTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val worker = target as MediaLoop.Worker
                try {
                    // A released loop is left untouched, so no loader is created after release.
                    if (!worker.loop.released) {
                        worker.loop.onItemEnded()
                        worker.totalDuration += worker.loop.itemDuration
                        worker.loop.currentLoader.release()
                        val loop = worker.loop
                        loop.itemStarted = false
                        // Move to the next item, wrapping around and counting completed loops
                        val nextIndex = ++loop.currentIndex
                        val items = loop.items
                        // With three items, index 2 becomes 3, which equals the count, so the
                        // index resets to 0 and loopCount grows by one.
                        if (nextIndex == items.count) {
                            loop.currentIndex = 0
                            loop.loopCount++
                        }
                        val item = items[loop.currentIndex]
                        val owner = worker.loop
                        val factory = owner.loaderFactory
                        // The new loader is bound to the calling thread's Looper. On a thread
                        // without one, !! throws NullPointerException, which is a
                        // RuntimeException, so the catch below reports it with code 1000.
                        val looper = Looper.myLooper()!!
                        val listener = worker.loop
                        owner.currentLoader = factory.create(item, looper, listener, listener.settings)
                        worker.loop.currentLoader.start()
                    }
                } catch (e: RuntimeException) {
                    worker.loop.onError(LoaderException.create(1000, e))
                }
            }
            else -> {
                val view = target as AndroidComposeView
                view.z0 = false
                val event = view.t0!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.N(event)
            }
        }
    }
}
