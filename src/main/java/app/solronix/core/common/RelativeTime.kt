package app.solronix.core.common

import android.text.format.DateUtils

/** "5 minutes ago", "Yesterday", … for a time in epoch milliseconds. */
fun formatRelativeTime(millis: Long): String =
    DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
