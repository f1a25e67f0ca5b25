package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (up to 5 s), for view models that work in viewModelScope. */
fun idleUntil(done: () -> Boolean) {
    repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    error("timed out")
}
