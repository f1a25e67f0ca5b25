package app.solronix.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.solronix.core.model.Friend
import app.solronix.core.model.SafetyContact
import app.solronix.friends.UserAvatarContent

// ContactItemLambda's names: kind 0 is the safety contacts' row, any other the send form's friend row.
typealias SendCoinsUiState = app.wallet.address.SendCoinsUiState
typealias SendCoinsViewModel = app.wallet.address.SendCoinsViewModel

val SendCoinsUiState.selectedFriend: Friend? get() = selected

/** A contact's row may act while no safety action runs. */
val SafeUiState.enabled: Boolean get() = !busy

/** Checks in now with [contact]: a check-in named after the contact, due in the form's default 30 minutes. */
fun SafeViewModel.scheduleCheckIn(contact: SafetyContact) = CheckInLambda(this, androidx.compose.runtime.mutableStateOf(false))(contact.name, 30)

/** A safety contact: its row (SafetyContactItem: name, phone, Check in now) and its remove button. */
@Composable
fun ContactRowModel(contact: SafetyContact, canEdit: Boolean, onCheckInNow: () -> Unit, onRemove: () -> Unit) =
    Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        androidx.compose.foundation.layout.Box(Modifier.weight(1f)) { SafetyContactItem(contact, canEdit, onCheckInNow, androidx.compose.runtime.currentComposer, 0) }
        IconButton(onRemove, enabled = canEdit, content = SafetyScreens.removeContactIcon)
    }

/** A friend to pick: [title], [subtitle] when there is one, the avatar and the choice; tapping the row picks too. */
@Composable
fun FriendRowModel(title: String, subtitle: String?, leadingContent: @Composable () -> Unit, trailingContent: @Composable () -> Unit, onClick: () -> Unit) =
    ListItem(
        headlineContent = { Text(title) },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = subtitle?.let { { Text(it) } },
        leadingContent = leadingContent,
        trailingContent = trailingContent,
    )

@Composable
fun FriendAvatar(friend: Friend) = UserAvatarContent(friend.user)()
