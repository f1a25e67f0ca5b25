package groups

import app.solronix.core.model.CircleType
import app.solronix.core.model.Friend

/**
 * UI state for the Create Group screen.
 *
 * @property name Group name draft
 * @property description Group description draft
 * @property circleType Selected circle purpose
 * @property friends Available friend picker candidates
 * @property selectedIds Currently selected member user IDs
 * @property isCreating True while a circle creation request is in flight
 * @property error User-facing create failure, or null
 */
internal data class CreateGroupUiState(
    val name: String = "",
    val description: String = "",
    val circleType: CircleType = CircleType.GENERAL,
    val friends: List<Friend> = emptyList(),
    @JvmField
    val selectedIds: Set<String> = emptySet(),
    val isCreating: Boolean = false,
    val error: String? = null
)
