package app.chat.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.friends.ChatStreamSource
import app.friends.ChatSyncSource

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Surfaces the current authenticated user to the More page. Follows the auth profile and,
 * when it carries a user id, the matching user; falls back to the profile's display name
 * when there is no user id or the user has no display name.
 */
class MoreViewModel(
    private val authRepository: ChatSyncSource,
    userRepository: ChatStreamSource
) : ViewModel() {
    /**
     * flatMapLatest cancels the previous user stream when the profile changes, so an old user
     * cannot overwrite the new one.
     */
    val state: StateFlow<MoreUiState> = authRepository.observeState()
        .flatMapLatest { profile ->
            val userId = profile?.userId
            // Null or blank ids skip the user lookup.
            if (userId.isNullOrBlank()) {
                flowOf(MoreUiState(displayName = profile?.displayName.orEmpty()))
            } else {
                // A null user keeps the profile's display name, with no username or avatar.
                userRepository.observeMessages(userId).map { user ->
                    MoreUiState(
                        displayName = user?.displayName ?: profile?.displayName.orEmpty(),
                        username = user?.username,
                        avatarUrl = user?.avatarUrl
                    )
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MoreUiState())
}
