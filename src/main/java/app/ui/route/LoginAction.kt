/*
 * Bundles several no-argument UI callbacks in one class, picked by id, with receiver and argument
 * cast to whatever types the chosen branch needs. The branches reset the auth form and go to
 * login, close the contact picker, write a message id or a string into a MutableState, open a
 * chat, or enable a profile setting. The last one launches a media-policy update in the settings
 * view model's scope. Every branch returns Unit, so callers use it only for its side effects.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.route

import androidx.lifecycle.viewModelScope
import app.auth.AuthFormState
import app.chat.presentation.MAP_LINK_PATTERN
import app.chat.presentation.writeShowContactPicker
import app.chat.ui.ContactPickerState
import app.solronix.core.model.Conversation
import app.solronix.core.model.Message
import app.solronix.navigation.ChatRouteHandler
import app.solronix.navigation.ActiveCallRouteNavigator as ProfileNavigator
import app.nav.PopUpToLambda
import kotlinx.coroutines.launch
import app.preferences.MediaPolicy
import profile.ProfileViewModel
import app.settings.SetMediaPolicyCoroutine
import app.settings.SettingsViewModel
import app.shop.ShopDefaults

class LoginAction(
    @JvmField val id: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        val argument = this.argument
        val receiver = this.receiver
        return when (id) {
            0 -> {
                (receiver as AuthFormState).reset()
                // These options come from RequestConfigurer branch 0, which passes "auth/welcome"
                // with PopUpToLambda(1).
                // (RequestConfigurer.kt stays out for its ktor lambdas; its branch 0 is this block.)
                val navOptions: androidx.navigation.NavOptionsBuilder.() -> Unit = { popUpTo("auth/welcome", PopUpToLambda(1)) }
                (argument as androidx.navigation.NavController).navigate("auth/login", navOptions)
                Unit
            }
            1 -> {
                // The picker's shown flag is cleared first, and then the picker state's own
                // onClose callback runs.
                writeShowContactPicker(argument as androidx.compose.runtime.MutableState<Boolean>, false)
                (receiver as ContactPickerState).onClose.invoke()
                Unit
            }
            2 -> {
                val messageId = (receiver as Message).id
                val linkPattern = MAP_LINK_PATTERN
                (argument as androidx.compose.runtime.MutableState<Any?>).value = messageId
                Unit
            }
            3 -> {
                val placeholder = ShopDefaults.placeholder
                (argument as androidx.compose.runtime.MutableState<Any?>).value = receiver as String
                Unit
            }
            4 -> {
                // Only the conversation's id is passed on to the route handler.
                val conversationId = (argument as Conversation).id
                (receiver as ChatRouteHandler).invoke(conversationId)
                Unit
            }
            5 -> {
                (receiver as ProfileViewModel).setEnabled(true, argument as ProfileNavigator)
                Unit
            }
            else -> {
                val viewModel = receiver as SettingsViewModel
                val policy = argument as MediaPolicy
                // The update runs as a coroutine in viewModelScope, so invoke returns before the
                // policy is stored. The job is cancelled if the view model is cleared first.
                viewModel.viewModelScope.launch(block = SetMediaPolicyCoroutine(viewModel, policy, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }
        }
    }
}
