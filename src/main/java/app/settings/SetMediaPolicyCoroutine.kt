package app.settings

import androidx.datastore.preferences.core.edit
import app.solronix.feature.settings.presentation.SettingsViewModel
import app.preferences.MediaPolicy

internal suspend fun SettingsViewModel.setMediaPolicy(policy: MediaPolicy) {
    // Stores the enum name, so renaming a constant orphans saved values.
    settingsPreferences.let { preferences ->
        preferences.setMediaPolicy(policy)
    }
}

/** Stores the chosen media download policy (ScreenAction's and LoginAction's last kind). */
class SetMediaPolicyCoroutine(
    private val viewModel: SettingsViewModel,
    private val policy: MediaPolicy,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.setMediaPolicy(policy)
}

/** The settings page's first row index, which ScreenAction kind 8 reads before it reloads the page. */
object SettingsKeys {
    const val defaultIndex = 0
}
