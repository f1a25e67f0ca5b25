/*
 * Turns a set of no-argument UI actions into a single callable whose integer kind picks the
 * branch, with the untyped callback and state cast to whatever that branch needs. Kinds 0 to 5
 * each have their own branch, and every other value falls to the theme branch. Branches either
 * write Compose or view-model state directly or launch a coroutine on the view model's scope.
 */
package app.profile.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.presentation.ChatUiState
import app.chat.ui.StateSetterAction2
import app.solronix.navigation.CallNavigator
import app.solronix.onboarding.OnboardingViewModel
import app.solronix.onboarding.SaveProfileRunner
import app.solronix.ui2.AdminViewModel
import app.solronix.ui2.ShopProduct
import providers.NotificationRouter
import app.preferences.ThemeMode
import app.settings.SetThemeModeAction
import app.settings.SettingsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shared no-argument callbacks; [kind] selects which action runs on [callback] and [state].
 */
class ActionLambda(
    val kind: Int,
    val callback: Any?,
    val state: Any?,
) : Function0<Unit> {
    override operator fun invoke() {
        // A callback or state of the wrong type for the chosen kind fails with a
        // ClassCastException at its cast, not earlier.
        when (kind) {
            0 -> {
                val identifier = (state as MutableState<LiftHelper>).value.identifier
                if (identifier.trim().toString().length > 0) {
                    (callback as Function2<String, String, Unit>)(identifier.trim().toString(), "email")
                }
            }
            1 -> (callback as CallNavigator)((state as MutableState<ChatUiState>).value.conversationId, false)
            // The Boolean state is set to false before the callback runs, so the callback already
            // sees it cleared.
            2 -> {
                (state as MutableState<Boolean>).value = false
                (callback as StateSetterAction2)()
            }
            3 -> (callback as AdminViewModel).applyAction(0, (state as ShopProduct).id)
            4 -> {
                val vm = callback as OnboardingViewModel
                @Suppress("UNCHECKED_CAST") val onSaved = state as Function0<Unit>
                // The checks run in order: a missing session token wins over a taken username.
                // Only an explicit false for usernameAvailable blocks saving; null, meaning not
                // yet known, still saves.
                val token = vm.sessionStore.token()
                val mutableState = vm.mutableState
                val currentState = mutableState.value
                if (token == null) {
                    mutableState.update { it.copy(error = "Your session has expired. Please sign in again.") }
                } else if (currentState.usernameAvailable == false) {
                    mutableState.update { it.copy(error = "That username is already taken. Please choose another.") }
                } else {
                    // The save receives the state snapshot read before the checks, along with the
                    // token and onSaved.
                    vm.viewModelScope.launch(block = SaveProfileRunner(vm, currentState, token, onSaved))
                }
            }
            // Copies the router's current route into the String state.
            5 -> (state as MutableState<String>).value = (callback as NotificationRouter).route
            else -> {
                // Reached for any kind other than 0 to 5, not just 6.
                val vm = callback as SettingsViewModel
                vm.viewModelScope.launch(block = SetThemeModeAction(vm, state as ThemeMode))
            }
        }
    }
}
