/*
 * Bundles another set of no-argument callbacks, picked by id, over receiver and argument. Most
 * branches cause a side effect and return Unit. These go to register, forward a destination id or
 * string to a callback, toggle voice playback, or clear a contact photo. Others disable a profile
 * setting, reload settings, or launch a media-policy update. Two branches return values instead:
 * id 1 returns a Boolean telling whether more chat messages should load, and id 5 returns a new
 * MutableState holding a category.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.route

import androidx.lifecycle.viewModelScope
import app.auth.AuthFormState
import app.auth.options.AuthNavOptions
import app.chat.presentation.ChatUiState
import app.chat.presentation.ForwardDestination
import app.chat.ui.VoicePlayer
import app.contacts.ClearContactPhotoAction
import app.contacts.ContactsViewModel
import app.solronix.core.model.DailyRecord
import app.solronix.core.model.User
import app.solronix.navigation.ActiveCallRouteNavigator as ProfileNavigator
import app.preferences.MediaPolicy
import profile.ProfileViewModel
import app.session.AuthSession
import app.settings.SetMediaPolicyCoroutine
import app.settings.SettingsKeys
import app.settings.SettingsViewModel
import kotlinx.coroutines.launch

class ScreenAction(
    @JvmField val id: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        // Only branch 1 reads this flag. It starts true and is cleared if any stop condition
        // holds.
        var shouldLoadMore = true
        val argument = this.argument
        val receiver = this.receiver
        return when (id) {
            0 -> {
                (receiver as AuthFormState).reset()
                val navOptions = AuthNavOptions(1)
                (argument as androidx.navigation.NavController).navigate("auth/register", navOptions)
                Unit
            }
            1 -> {
                // True when the last visible item is near the end and more items can be loaded
                val layoutInfo = (receiver as androidx.compose.foundation.lazy.LazyListState).layoutInfo
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
                // With 50 items, the last visible index must be at least 47 to load more, so index
                // 46 gives false. When no item is visible, the result is also false.
                if (lastVisible == null || lastVisible.index < layoutInfo.totalItemsCount - 3 ||
                    !((argument as androidx.compose.runtime.MutableState<Any?>).value as ChatUiState).hasMoreMessages ||
                    ((argument as androidx.compose.runtime.MutableState<Any?>).value as ChatUiState).isLoadingMore
                ) {
                    shouldLoadMore = false
                }
                shouldLoadMore
            }
            2 -> {
                val destinationId = (argument as ForwardDestination).id
                (receiver as (String) -> Any?).invoke(destinationId)
                Unit
            }
            3 -> {
                (receiver as VoicePlayer).togglePlayback(argument as String)
                Unit
            }
            4 -> {
                val contact = argument as User
                val viewModel = receiver as ContactsViewModel
                val contactId = contact.id
                // Nothing is launched when there is no current session or the session has no
                // userId.
                val session = viewModel.authRepository.currentSession().value as AuthSession?
                if (session != null) {
                    val userId = session.userId
                    if (userId != null) {
                        // The clear runs as a coroutine in viewModelScope, using the session's
                        // userId and the contact's id.
                        viewModel.viewModelScope.launch(block = ClearContactPhotoAction(userId, viewModel, contactId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }
                }
                Unit
            }
            5 -> {
                val record = receiver as DailyRecord?
                val category = record?.category
                    ?: if ((argument as String) == "budget") "All" else "Other"
                // Each call creates a new state that compares values structurally, so it lasts
                // across recompositions only if the caller remembers it.
                androidx.compose.runtime.mutableStateOf(category, androidx.compose.runtime.structuralEqualityPolicy())
            }
            6 -> {
                (receiver as (String) -> Any?).invoke(argument as String)
                Unit
            }
            7 -> {
                (receiver as ProfileViewModel).setEnabled(false, argument as ProfileNavigator)
                Unit
            }
            8 -> {
                val shown = argument as androidx.compose.runtime.MutableState<Any?>
                val defaultIndex = SettingsKeys.defaultIndex
                // The shown flag is set to true before reload is called.
                shown.value = true
                (receiver as SettingsViewModel).reload()
                Unit
            }
            else -> {
                val viewModel = receiver as SettingsViewModel
                val policy = argument as MediaPolicy
                viewModel.viewModelScope.launch(block = SetMediaPolicyCoroutine(viewModel, policy, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }
        }
    }
}
