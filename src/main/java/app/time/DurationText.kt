package app.time

/** Whole seconds as "1m 5s" or "5s" (minutes don't roll into hours); negatives give "0s". */
fun formatDuration(durationMs: Long): String {
    val totalSeconds = (durationMs / 1000L).coerceAtLeast(0L)
    return if (totalSeconds >= 60L) "${totalSeconds / 60L}m ${totalSeconds % 60L}s" else "${totalSeconds}s"
}
