/*
 * Serves as one function object with three behaviours, chosen by kind. Kind 0 validates and
 * schedules a safe check-in on a SafeViewModel. Kind 1 renders a settings info row from two
 * strings. Any other kind renders the settings center screen. The owner and state fields change
 * meaning with kind, and each branch casts them to the types it needs.
 */
package app.solronix.ui2

import app.chat.presentation.ResetChatStateAction as StateAction
import app.settings.SettingsCenterViewModel
import app.settings.SettingsComponents
import app.settings.SettingsCenterScreens as SettingsScreensKt
import kotlinx.coroutines.flow.update

/**
 * The arity argument is accepted but not stored. Only owner, kind and state are read by invoke.
 */
internal class CheckInLambda(
    private val owner: Any?,
    arity: Int,
    private val kind: Int,
    private val state: Any?,
) : (Any?, Any?) -> Unit {

    /**
     * Builds the check-in scheduler, which is kind 0, from a view model and the state that the
     * completion action resets.
     */
    constructor(viewModel: SafeViewModel, onDone: androidx.compose.runtime.MutableState<Boolean>) : this(viewModel, 2, 0, onDone)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // For kind 0, p1 must be a String and p2 an Int, or the casts throw.
                val label = p1 as String
                val minutes = p2 as Int
                val onDone = StateAction(state as androidx.compose.runtime.MutableState<Boolean>, 3)
                val vm = owner as SafeViewModel
                // A blank or whitespace-only label becomes "Safe check-in". For example, "  "
                // schedules under that default name.
                val text = label.trim().ifBlank { "Safe check-in" }
                // Accepted window: 5 minutes up to 24 hours.
                if (minutes in 5..1440) {
                    vm.launch(ScheduleCheckIn(vm, text, minutes, onDone, null))
                } else {
                    // Values outside the window, such as 4 or 1441, only set error and
                    // schedule nothing.
                    vm.stateFlow.update {
                        it.copy(
                            error = "Choose a check-in window between 5 minutes and 24 hours.",
                        )
                    }
                }
            }
            1 -> {
                // For kinds 1 and 2, p1 must be the current Composer.
                val provider = p1 as androidx.compose.runtime.Composer
                val changed = (55).let { f -> (f and -920350135) or (f and 306783378) or ((f and 613566756) shr 1) or (((f and 306783378) shl 1) and (f and 613566756)) }
                // Here owner and state both carry strings, which become the row's two texts.
                SettingsComponents.infoRow(owner as String, state as String, provider, changed)
            }
            else -> {
                val provider = p1 as androidx.compose.runtime.Composer
                val changed = (1).let { f -> (f and -920350135) or (f and 306783378) or ((f and 613566756) shr 1) or (((f and 306783378) shl 1) and (f and 613566756)) }
                // For this kind, owner must be a no-argument callback and state a
                // SettingsCenterViewModel.
                SettingsScreensKt.SettingsCenterScreen(
                    owner as () -> Unit,
                    state as SettingsCenterViewModel,
                    provider,
                    changed,
                )
            }
        }
    }
}
