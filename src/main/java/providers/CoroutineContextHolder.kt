package providers

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Currency
import java.util.Locale

/** The day and time words DueInstantProvider reads from a spoken or typed text. */
object CoroutineContextHolder {
    fun containsAny(text: String, vararg words: String): Boolean = words.any { text.contains(it) }

    val weekdayWords: List<Pair<String, DayOfWeek>> = DayOfWeek.values().map { it.getDisplayName(TextStyle.FULL, Locale.ENGLISH).lowercase() to it }

    val extraWeekdayWords: List<Pair<String, DayOfWeek>> = DayOfWeek.values().map { it.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).lowercase() to it }

    /** The next [day] after [today]. */
    fun future(today: LocalDate, day: DayOfWeek): LocalDate = today.with(TemporalAdjusters.next(day))

    /** "7:30", "7:30 pm" (h24, m, ap24) or "7 pm" (h12, ap12). */
    val timePattern = Regex("""\b(?:(?<h24>\d{1,2}):(?<m>\d{2})\s*(?<ap24>am|pm)?|(?<h12>\d{1,2})\s*(?<ap12>am|pm))\b""")

    /** An amount with its currency before or after it ("BDT 250", "250 usd", "$12.50"). */
    @JvmField val PATTERN = Regex("""(?i)(?:(?<pre>\b[a-z]{3}|[$৳€£])\s*(?<amount>\d+(?:[.,]\d+)?)|(?<amount2>\d+(?:[.,]\d+)?)\s*(?<post>[a-z]{3}\b|[$৳€£]))""")

    /** The first amount in [text] with its currency upper-cased, or null. */
    @JvmStatic fun parseMoney(text: String): ParsedMoney? {
        var m = PATTERN.find(text)
        while (m != null) {
            val g = m.groups
            val code = (g["pre"] ?: g["post"])!!.value.uppercase()
            if (isCurrency(code)) return ParsedMoney((g["amount"] ?: g["amount2"])!!.value, code)
            m = PATTERN.find(text, m.range.first + 1)
        }
        return null
    }

    private fun isCurrency(code: String): Boolean =
        code.length == 1 || Currency.getAvailableCurrencies().any { it.currencyCode == code }
}
