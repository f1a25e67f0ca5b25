package app.solronix.ui2

import java.time.format.DateTimeFormatter

/** The time of day as the Today tools show it ("18:30"). */
object TimeFormats {
    @JvmField
    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
}
