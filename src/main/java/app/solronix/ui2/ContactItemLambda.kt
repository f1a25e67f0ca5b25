/*
 * Draws one lazy-list row for items[index] and picks the row type from kind. Kind 0 draws a
 * safety-contact row backed by SafeViewModel and SafeUiState. Any other kind draws a selectable
 * friend row backed by SendCoinsViewModel and SendCoinsUiState. items, host and state must match
 * the kind, because each branch casts them and a mismatch throws ClassCastException.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import app.solronix.core.model.Friend
import app.solronix.core.model.SafetyContact

@Suppress("LambdaClass")
internal class ContactItemLambda(
    private val items: List<Any>,
    private val host: ViewModel,
    private val state: State<*>,
    private val kind: Int,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                val contact = items[index] as SafetyContact
                // Reading state.value here makes the row recompose when the UI state changes, so
                // edit permission stays current.
                val canEdit = (state.value as SafeUiState).enabled
                val viewModel = host as SafeViewModel
                ContactRowModel(
                    contact,
                    canEdit = canEdit,
                    onCheckInNow = remember(viewModel, contact) { { viewModel.scheduleCheckIn(contact) } },
                    onRemove = remember(viewModel, contact) { app.calls2.CallActionFunction(1, viewModel, contact) },
                )
            }
            else -> {
                val friend = items[index] as Friend
                val selectedFriend = (state.value as SendCoinsUiState).selectedFriend
                val selectedUserId = selectedFriend?.user?.id
                // Matches by user id rather than object identity, so a Friend rebuilt with the
                // same user still shows as selected.
                val selected = selectedUserId == friend.user.id
                val user = friend.user
                // A username of "ann" becomes "@ann"; a null username passes null as the subtitle.
                val mention = user.username?.let { "@$it" }
                val viewModel = host as SendCoinsViewModel
                FriendRowModel(
                    user.displayName,
                    subtitle = mention,
                    leadingContent = { FriendAvatar(friend) },
                    trailingContent = {
                        RadioButton(selected = selected, onClick = { viewModel.selectFriend(friend) })
                    },
                    onClick = remember(viewModel, friend) { { viewModel.selectFriend(friend) } },
                )
            }
        }
    }
}
