/*
 * Bundles several small UI actions into one Function0 chosen by a kind code. The two untyped
 * arguments are cast inside invoke to whatever that kind expects. Each branch calls a callback,
 * clears or sets a Compose state, or calls the onboarding or settings view model.
 */
package app.chat.presentation

import androidx.compose.runtime.MutableState
import app.solronix.core.model.Message
import app.solronix.ui2.DailyUiState
import app.solronix.onboarding.OnboardingViewModel
import app.solronix.onboarding.complete
import app.preferences.AppLanguage
import app.preferences.ChatBackground
import app.settings.SettingsViewModel

/**
 * first and second are cast only when invoke runs, so a pairing that does not match kind fails
 * there with a ClassCastException, not at construction.
 */
internal class ChatActionRunnable internal constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        when(kind) {
            0 -> {
                (first as Function1<ChatBackground?, kotlin.Unit>)
                    .invoke(second as ChatBackground?)
            }
            // The state is cleared before the callback runs, so the callback already sees null.
            1 -> {
                (second as MutableState<Message?>).value = null
                (first as Function0<kotlin.Unit>).invoke()
            }
            2 -> {
                (first as Function1<Message?, kotlin.Unit>).invoke(second as Message?)
            }
            // When the daily state is busy nothing changes, and the flag keeps its value.
            3 -> if (!(first as MutableState<DailyUiState>).value.busy) {
                (second as MutableState<Boolean?>).value = false
            }
            4 -> {
                (second as MutableState<Boolean?>).value = false
                (first as Function0<kotlin.Unit>).invoke()
            }
            5 -> {
                (first as OnboardingViewModel).complete(
                    second as Function0<kotlin.Unit>,
                )
            }
            6 -> {
                (first as Function2<String?, Boolean, kotlin.Unit>).invoke(
                    second as String?,
                    false,
                )
            }
            else -> {
                (first as SettingsViewModel).setLanguage(
                    second as AppLanguage,
                )
            }
        }
    }
}
