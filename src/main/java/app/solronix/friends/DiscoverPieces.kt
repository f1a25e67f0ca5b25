package app.solronix.friends

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.i18n.AppStrings
import app.solronix.core.model.User
import app.solronix.ui.SettingsListItem
import app.solronix.ui.drawAvatar

// The pieces the add-friends screen (DiscoverScreenKt) reads and draws.

/** The people who sent the pending incoming requests. */
val DiscoverUiState.incomingRequests get() = incoming.map { User(it.fromUserId, it.fromName.orEmpty(), it.fromAvatar) }

/** Ids of the people and requests being sent, accepted or declined. */
val DiscoverUiState.busyIds get() = processingIds + incoming.filter { it.id in processingIds }.map { it.fromUserId }

val DiscoverUiState.message get() = notice

val DiscoverUiState.profileUrl get() = profileLink

val DiscoverUiState.hasSearched get() = searched

/** copy under the names ChangeHandler and the request steps use: hasSearched is searched, errorMessage is error. */
fun DiscoverUiState.copy(query: String = this.query, results: List<User> = this.results, isSearching: Boolean = this.isSearching,
    hasSearched: Boolean = searched, errorMessage: String? = error) =
    copy(query = query, results = results, isSearching = isSearching, searched = hasSearched, error = errorMessage)

/** A short handle for a user without a username. */
val User.handle get() = id.take(8)

/** The display name of a picked contact, or null when it has none. */
fun contactDisplayName(context: Context, uri: Uri): String? =
    context.contentResolver.query(uri, arrayOf(ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    }

@Composable
fun ActionRow(icon: ImageVector, title: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    SettingsListItem(title, modifier, icon = icon, onClick = onClick)

@Composable
fun UserDetails(outgoingPending: Boolean, incomingPending: Boolean, isSelf: Boolean, onOpenProfile: () -> Unit) = when {
    isSelf -> Text("You")
    outgoingPending -> Text("Sent")
    incomingPending -> Text("Wants to add you")
    else -> TextButton(onOpenProfile) { Text("Profile") }
}

@Composable
fun FriendRequestRow(request: User, strings: AppStrings, busyIds: Set<String>, onAccept: () -> Unit, onDecline: () -> Unit) =
    SettingsListItem(request.displayName(), subtitle = request.username?.let { "@$it" }, leading = { drawAvatar(request.avatarUrl, request.displayName()) },
        trailing = {
            Row {
                Button(onAccept, enabled = request.id !in busyIds) { Text("Accept") }
                FriendActionComposable({ _: String -> onDecline() }, request, request.id in busyIds)(currentComposer, 0)
            }
        })

@Composable
fun SearchResultItem(user: User, strings: AppStrings, onSendRequest: (User) -> Unit) =
    SettingsListItem(user.displayName(), subtitle = user.username?.let { "@$it" } ?: user.handle, leading = { drawAvatar(user.avatarUrl, user.displayName()) },
        trailing = { Button({ onSendRequest(user) }) { Text("Add") } })
