/*
 * Holds fixed pieces of the People screen as composable lambdas in a singleton object, so each
 * slot gets the same lambda instance on every recomposition instead of a new one. Icon entries
 * carry a content description for accessibility, and Text and Label entries supply captions. The
 * receiver type decides where each entry fits: plain slots, RowScope button content or
 * LazyItemScope list items.
 */
package app.solronix.friends

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Star
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.solronix.ui.Label
import androidx.compose.material.icons.automirrored.filled.Chat
object PeopleComposables {
    /**
     * The string passed to Icon is its content description, which screen readers announce; it is
     * not drawn on screen.
     */
    val ScanQrTopBar: @Composable () -> Unit = { Icon(Icons.Filled.QrCodeScanner, "Scan friend QR code") }

    val FindAndAddFriendsTopBar: @Composable () -> Unit = { Icon(Icons.Filled.PersonAdd, "Find and add friends") }

    val PeopleOptionsTopBar: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, "People options") }

    val ScanQrText: @Composable () -> Unit = { Text("Scan friend QR code") }

    val FindAndAddFriendsText: @Composable () -> Unit = { Text("Find and add friends") }

    val MyQrCodeText: @Composable () -> Unit = { Text("My QR code") }

    val GroupsText: @Composable () -> Unit = { Text("Groups") }

    val RefreshPeopleText: @Composable () -> Unit = { Text("Refresh people") }

    @JvmField
    val FindPeopleButton: @Composable RowScope.() -> Unit = { Text("Find people") }

    @JvmField
    val RemoveButton: @Composable RowScope.() -> Unit = { Text("Remove") }

    @JvmField
    val CancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val RemoveFriendTitle: @Composable () -> Unit = { Text("Remove friend?") }

    val FindFriendsButton: @Composable RowScope.() -> Unit = { Text("Find friends") }

    /**
     * The tint reads MaterialTheme.colorScheme when this is composed, so the icon takes its colour
     * from whichever theme wraps the call site.
     */
    val ChatTopBar: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Chat, "Chat", tint = MaterialTheme.colorScheme.primary) }

    val FriendOptionsTopBar: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, "Friend options") }

    val RemoveFriendText: @Composable () -> Unit = { Text("Remove friend") }

    val RemoveFavoriteTopBar: @Composable () -> Unit = { Icon(Icons.Filled.Star, "Remove favorite", tint = MaterialTheme.colorScheme.primary) }

    val ChatTitleBar: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Chat, "Chat", tint = MaterialTheme.colorScheme.primary) }

    /**
     * The LazyItemScope receiver lets this be passed straight to LazyListScope.item as a section
     * header, as PeopleLazyList does with BlockedItem.
     */
    val ReceivedItem: @Composable LazyItemScope.() -> Unit = { Label("Received") }

    val AcceptButton: @Composable RowScope.() -> Unit = { Text("Accept") }

    val DeclineButton: @Composable RowScope.() -> Unit = { Text("Decline") }

    val SentItem: @Composable LazyItemScope.() -> Unit = { Label("Sent") }

    @JvmField
    val CancelRequestButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val BlockedItem: @Composable LazyItemScope.() -> Unit = { Label("Blocked") }

    val UnblockButton: @Composable RowScope.() -> Unit = { Text("Unblock") }
}
