/*
 * Wraps one state object chosen by constructor: a WorkDatabase, a GeneratedApplication, an
 * AtomicBoolean, an AtomicInteger for kind 2, or an ArrayList for any other kind. Only the list
 * form works with a and clear, since both cast state to ArrayList. The list holds t3.b_2 entries
 * read through their b and d fields, and the scan in a relies on entries being ordered by
 * ascending b.
 */
package app.workdb

import androidx.work.impl.WorkDatabase
import app.di.GeneratedApplication
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class SeekPointList : S2.a_2 {

    @JvmField
    val state: Any

    constructor(workDatabase: WorkDatabase) {
        state = workDatabase
    }

    constructor(application: GeneratedApplication) {
        state = application
    }

    constructor(initialValue: Boolean) {
        state = AtomicBoolean(initialValue)
    }

    constructor(kind: Int) {
        state = when (kind) {
            2 -> AtomicInteger(0)
            else -> ArrayList<Any?>()
        }
    }

    // Next time after absolutePositionMs at which the stored entries change; Long.MIN_VALUE when none is left.
    // -9223372036854775807 marks an unset end time.
    override fun a(absolutePositionMs: Long): Long {
        val store = state as ArrayList<*>
        if (store.isEmpty()) return Long.MIN_VALUE

        // If the position lies before the first entry's b, that b is the answer.
        if (absolutePositionMs < (store[0] as t3.b_2).b) return (store[0] as t3.b_2).b

        for (i in 1..<store.size) {
            val curr = store[i] as t3.b_2
            if (absolutePositionMs < curr.b) {
                val prevEnd = (store[i - 1] as t3.b_2).d
                val currStart = curr.b
                // With entries (b=0, d=50) and (b=100), position 20 returns 50. Position 60
                // returns 100, because 50 no longer lies ahead of it.
                return if (prevEnd != -9223372036854775807L && prevEnd > absolutePositionMs && prevEnd < currStart)
                    prevEnd
                else
                    currStart
            }
        }

        // When the position is at or past every b, only the d of the element returned by B8.f_2.i
        // can still be ahead of it.
        val lastEnd = (B8.f_2.i(store) as t3.b_2).d
        return if (lastEnd != -9223372036854775807L && absolutePositionMs < lastEnd)
            lastEnd
        else
            Long.MIN_VALUE
    }

    override fun clear() {
        (state as ArrayList<*>).clear()
    }
}
