/*
 * Gives current UTC time as epoch milliseconds, clamping to Long.MAX_VALUE or Long.MIN_VALUE if
 * the instant overflows that range.
 */
package app.util

import java.time.Clock
import java.time.Instant

class SystemClock2 : TimeProvider {
    override fun currentTimeMillis(): Long {
        val instant = Clock.systemUTC().instant()
        return try {
            instant.toEpochMilli()
        } catch (e: ArithmeticException) {
            if (instant.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
        }
    }
}
