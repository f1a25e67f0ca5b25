package app.calls

/**
 * Data class, so two entries with equal id, label and kind compare equal.
 */
data class AudioDeviceInfo(
    val id: String,
    val label: String,
    @JvmField
    val kind: CallStatus2,
)
