/*
 * Builds the starting due-time state for a record: the record's own dueAt wins; otherwise task,
 * event and reminder sections get a due time read from the transcript, and other sections get an
 * empty string. Parsing tries day words, then weekday words, then a clock time, and returns an
 * ISO-8601 UTC instant string.
 */
package app.solronix.ui2

import androidx.compose.runtime.mutableStateOf
import app.solronix.core.model.DailyRecord
import providers.CoroutineContextHolder
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

class DueInstantProvider(
    val selectedRecord: DailyRecord?,
    val sectionType: String,
    val transcript: String,
) : () -> Any {
    override fun invoke(): Any {
        val explicitDue = selectedRecord?.dueAt
        val dueInstant = explicitDue ?: if (sectionType in listOf("task", "event", "reminder")) {
            computeDue()
        } else ""
        return mutableStateOf(dueInstant)
    }

    private fun computeDue(): String {
        val now = Instant.now()
        val zone = ZoneId.systemDefault()
        val text = transcript.lowercase()
        if (!text.isBlank()) {
            val today = now.atZone(zone).toLocalDate()
            var date = when {
                // Tomorrow words are tested first, so a transcript holding both a tomorrow word
                // and a today word resolves to tomorrow.
                CoroutineContextHolder.containsAny(text, "tomorrow", "আগামীকাল", "কাল", "明天") -> today.plusDays(1)
                CoroutineContextHolder.containsAny(text, "tonight", "this evening", "今晚") ||
                    CoroutineContextHolder.containsAny(text, "today", "this morning", "this afternoon", "আজ", "今天") -> today
                else -> null
            }
            // Weekday lists are scanned only when no relative day matched, and the date == null
            // guard keeps the first matching word, so entry order decides ties.
            if (date == null) {
                CoroutineContextHolder.weekdayWords.forEach { (word, day) ->
                    if (date == null && text.contains(word)) date = CoroutineContextHolder.future(today, day)
                }
                CoroutineContextHolder.extraWeekdayWords.forEach { (word, day) ->
                    if (date == null && text.contains(word)) date = CoroutineContextHolder.future(today, day)
                }
            }
            val clock = CoroutineContextHolder.timePattern.find(text)
            val time = when {
                clock == null -> null
                // A match with hours and minutes: "9:30" gives 09:30, "12:15 am" maps hour 12 to 0
                // giving 00:15, and "3:05 pm" gives 15:05.
                clock.groups["h24"] != null -> {
                    val hour = clock.groups["h24"]!!.value.toInt()
                    val minute = clock.groups["m"]!!.value.toInt()
                    val marker = clock.groups["ap24"]?.value
                    val hour24 = when (marker) {
                        "pm" -> if (hour < 12) hour + 12 else hour
                        "am" -> if (hour == 12) 0 else hour
                        else -> hour
                    }
                    LocalTime.of(hour24, minute)
                }
                else -> {
                    // Any other match is taken to carry h12 and ap12, which the !! asserts; "7 pm"
                    // becomes 19:00 and "12 am" becomes 00:00, with minutes always zero. The
                    // markers are compared in lowercase because the transcript was lowercased.
                    val hour = clock.groups["h12"]!!.value.toInt()
                    val marker = clock.groups["ap12"]!!
                    val hour24 = when {
                        marker.value == "pm" && hour < 12 -> hour + 12
                        clock.groups["ap12"]!!.value == "am" && hour == 12 -> 0
                        else -> hour
                    }
                    LocalTime.of(hour24, 0)
                }
            }
            // A day with no time defaults to 9:00 local time; a time with no day starts from today
            // in the system zone.
            if (date != null || time != null) {
                var dueAt = ZonedDateTime.of(
                    date ?: today,
                    time ?: LocalTime.of(9, 0),
                    zone,
                )
                // Without an explicit day, a time already past today rolls over to tomorrow
                if (date == null && dueAt.toInstant().isBefore(now)) dueAt = dueAt.plusDays(1)
                return dueAt.toInstant().toString()
            }
        }
        // Reached with a blank transcript or when neither a day nor a time was found: 86,400
        // seconds puts the due time exactly 24 hours after now, not at 9:00 tomorrow.
        return Instant.now().plusSeconds(86_400).toString()
    }
}
