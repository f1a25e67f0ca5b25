/*
 * Holds the update screen's state, which starts in the CHECKING phase with no available update and
 * auto-check on.
 */
package app.settings

import app.update.AppUpdate

data class AppUpdateUiState(
    val phase: ChatInputContent = ChatInputContent.CHECKING,
    val installedVersionName: String = "",
    val installedVersionCode: Long = 0L,
    val available: AppUpdate? = null,
    val message: String? = null,
    @JvmField
    val autoCheck: Boolean = true
)
