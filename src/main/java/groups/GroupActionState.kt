package groups

/**
 * Transient UI feedback for save and avatar actions on the info screen.
 *
 * @property isBusy True while a save request is in flight.
 * @property isUploadingAvatar True while an avatar upload request is in flight.
 * @property errorMessage User-facing failure, or null when clear.
 * @property noticeMessage Non-error feedback, or null when clear.
 */
internal data class GroupActionState(
    val isBusy: Boolean = false,
    val isUploadingAvatar: Boolean = false,
    val errorMessage: String? = null,
    val noticeMessage: String? = null
)
