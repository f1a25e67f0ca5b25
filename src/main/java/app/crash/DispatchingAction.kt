/*
 * Packs six small click actions into one callable; invoke casts first and second to the types the
 * chosen kind needs, so a mismatched pairing fails with ClassCastException when clicked.
 */
package app.crash

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.presentation.ChatUiState
import app.chat.presentation.ShareViewModel as TranslateStateHolder
import app.chat.presentation.TranslateUiState
import app.solronix.onboarding.OnboardingViewModel
import app.solronix.onboarding.savePrivacy
import preferences.FontSize as TextScale
import app.settings.SettingsViewModel
import app.settings.setTextScale
import app.chat.presentation.text

// Several `() -> Unit` actions in one class; [kind] selects which one runs.
class DispatchingAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                CrashReportStore.clear(first as Context)
                (second as MutableState<String?>).value = null
            }
            // Reads the chat text at click time, not when the action was built, and passes it to
            // the callback.
            1 ->
                (first as (String) -> Unit)((second as MutableState<ChatUiState>).value.text)
            2 ->
                (first as (String) -> Unit)(second as String)
            // The translate state is reset before the callback in second runs.
            3 -> {
                (first as TranslateStateHolder).state.value = TranslateUiState(0)
                (second as () -> Unit)()
            }
            // Kinds other than 0 to 4, negative ones included, fall to the text-scale branch.
            4 ->
                (first as OnboardingViewModel).savePrivacy(second as () -> Unit)
            else ->
                (first as SettingsViewModel).setTextScale(second as TextScale)
        }
    }
}
