package testing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Turns the main looper in 20 ms steps until [done] holds or 10 s pass. */
fun turnUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}
