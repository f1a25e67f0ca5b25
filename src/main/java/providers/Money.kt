/*
 * Converts between decimal amount text and a Long count of cents, using BigDecimal throughout.
 */
package providers

import java.math.BigDecimal
import java.math.RoundingMode

object Money {
    /**
     * Any failure gives null: non-numbers, zero or negatives, more than two decimals ("1.005"), or
     * over 100_000_000_000 cents; "12.5" gives 1250.
     */
    fun parseCents(text: String): Long? = runCatching {
        val amount = BigDecimal(text.trim())
        require(amount.signum() > 0)
        amount.setScale(2, RoundingMode.UNNECESSARY).movePointRight(2).longValueExact().also {
            require(it <= 100_000_000_000L)
        }
    }.getOrNull()

    fun formatCents(value: Long): String = java.math.BigDecimal.valueOf(value, 2).toPlainString()

    /** The name the CSV export and reminder texts call formatCents by. */
    fun format(value: Long): String = formatCents(value)
}
