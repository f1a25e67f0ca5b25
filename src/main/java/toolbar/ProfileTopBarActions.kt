package toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.State
import profile.ProfileCoverComposables
import profile.ProfileUiState

/**
 * Written from profile/ProfileScreenKt.kt: the profile top bar's actions. On one's own profile, the settings icon
 * button opens the settings; another user's profile has none. kind is the number its caller gives (2).
 */
class ProfileTopBarActions(
    private val onOpenSettings: () -> Unit, private val uiState: State<*>, private val kind: Int,
) : (RowScope, E0.k_2, Int) -> Unit {
    override fun invoke(row: RowScope, composer: E0.k_2, changed: Int) {
        if ((uiState.value as ProfileUiState).isOwnProfile) {
            A0.G1_2.c(onOpenSettings, androidx.compose.ui.Modifier, true, null, ProfileCoverComposables.settingsTitle, composer, 0, 28)
        }
    }
}
