/*
 * Dispatches a two-argument callback by kind, casting the captured first and second values to what
 * each kind needs. Kind 0 receives an edited media URI and caption, sends them through the view
 * model and clears the pending media state. Kind 1 and every other kind take a back callback and a
 * view model and render a settings screen into the Composer given as p1.
 */
package app.chat.presentation

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.settings.SettingsCenterViewModel
import app.settings.SettingsViewModel
import app.solronix.friends.composeIn

internal class MediaEditLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val editedUri = p1 as Uri
                val caption = p2 as String
                val viewModel = first as ChatViewModel
                val state = second as MutableState<ChatViewModel.PendingMedia?>
                // The media type passed here is always the fixed string "video", and the caption
                // is forwarded unchanged.
                viewModel.sendMedia(editedUri, "video", caption)
                state.value = null
            }
            1 -> {
                val onBack = first as () -> Unit
                val viewModel = second as SettingsCenterViewModel
                // Kind 1 pairs the back callback with a SettingsCenterViewModel for the delivery
                // screen.
                DeliveryScreen(onBack, viewModel, p1 as Composer)
            }
            else -> {
                val onBack = first as () -> Unit
                val viewModel = second as SettingsViewModel
                // Kind 2 and any higher kind expect a SettingsViewModel, and the cast fails if
                // second holds another type.
                SettingsScreen(onBack, viewModel, p1 as Composer)
            }
        }
    }
}

// Kinds 1 and 2 render the settings routes' screens in the composer handed in as p1 (the lambda holds no navigation).
private fun DeliveryScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel, composer: Composer) =
    composeIn(composer) { app.settings.DeliveryScreen(onBack, viewModel) }

/**
 * SettingsScreen gets two empty lambdas and null for the parameters between onBack and the view
 * model.
 */
private fun SettingsScreen(onBack: () -> Unit, viewModel: SettingsViewModel, composer: Composer) =
    composeIn(composer) { app.settings.SettingsScreen(onBack, {}, {}, null, viewModel) }
