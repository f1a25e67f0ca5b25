package providers

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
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
}
