package app.calls

/**
 * Data class, so two entries with equal id, label and kind compare equal.
 */
data class AudioDeviceInfo(
    val id: String,
    val label: String,
    @JvmField
    val kind: CallStatus2,
) {
    /** The id and label under the names the call screen's pieces read. */
    val deviceId get() = id

    @JvmField
    val deviceLabel = label
}
