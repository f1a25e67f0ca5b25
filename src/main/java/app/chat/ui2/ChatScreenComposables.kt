/*
 * Supplies fixed English text and icon content for a chat list screen as ready-made composable
 * lambdas held in one singleton object, so callers can pass a property straight into a slot
 * instead of writing the lambda inline. Each property's receiver (RowScope, BoxScope,
 * LazyItemScope or none) matches the kind of slot it fits. The only built asset is a QR code
 * vector, created lazily and used by MyQRIcon. The trailing aliases return the very same lambda
 * instances under other names, so changing an original changes its alias too.
 */
package app.chat.ui2

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Group
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The object holds only these immutable lambdas and one lazy vector, so every caller shares the
 * same instances across recompositions.
 */
object ChatScreenComposables {
    // Filled QR code icon, built once on first use
    private val QrCodeIcon: ImageVector by lazy {
        // The viewport matches the 24dp default size, so one path unit equals one dp. The lazy
        // delegate synchronizes the first build, and later reads reuse the result.
        ImageVector.Builder(
            name = "Filled.QrCode",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Top-left finder pattern
            path(fill = SolidColor(Color.Black)) {
                // The outer square runs from 3 to 11 on both axes. The inner square, from 5 to 9,
                // is traced in the opposite direction, so under the default non-zero fill it is
                // cut out as a hole, leaving a frame 2 units wide.
                moveTo(3f, 11f)
                horizontalLineToRelative(8f)
                verticalLineTo(3f)
                horizontalLineTo(3f)
                verticalLineTo(11f)
                close()
                moveTo(5f, 5f)
                horizontalLineToRelative(4f)
                verticalLineToRelative(4f)
                horizontalLineTo(5f)
                verticalLineTo(5f)
                close()
            }
            // Bottom-left finder pattern
            path(fill = SolidColor(Color.Black)) {
                // This is the same frame shifted down to rows 13 to 21, with its hole at 15 to 19.
                // The winding order matches the first pattern, so the hole still cuts out.
                moveTo(3f, 21f)
                horizontalLineToRelative(8f)
                verticalLineToRelative(-8f)
                horizontalLineTo(3f)
                verticalLineTo(21f)
                close()
                moveTo(5f, 15f)
                horizontalLineToRelative(4f)
                verticalLineToRelative(4f)
                horizontalLineTo(5f)
                verticalLineTo(15f)
                close()
            }
            // Top-right finder pattern
            path(fill = SolidColor(Color.Black)) {
                // This one starts on the left edge going down instead of along the bottom. The
                // outer and inner loops still wind opposite ways, giving a frame over 13 to 21
                // across and 3 to 11 down, with a hole at 15 to 19 across and 5 to 9 down.
                moveTo(13f, 3f)
                verticalLineToRelative(8f)
                horizontalLineToRelative(8f)
                verticalLineTo(3f)
                horizontalLineTo(13f)
                close()
                moveTo(19f, 9f)
                horizontalLineToRelative(-4f)
                verticalLineTo(5f)
                horizontalLineToRelative(4f)
                verticalLineTo(9f)
                close()
            }
            // Data dots
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(19f, 19f),
                    PathNode.RelativeHorizontalTo(2f),
                    PathNode.RelativeVerticalTo(2f),
                    PathNode.RelativeHorizontalTo(-2f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Black)
            )
            // Each dot is a 2 by 2 square traced from its MoveTo point: right 2, down 2, left 2,
            // then Close back. The eight dots fill the bottom-right area from 13 to 21 in a
            // checker layout; for example, the dot at (13,13) covers 13 to 15 on both axes.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(13f, 13f),
                    PathNode.RelativeHorizontalTo(2f),
                    PathNode.RelativeVerticalTo(2f),
                    PathNode.RelativeHorizontalTo(-2f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Black)
            )
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(15f, 15f),
                    PathNode.RelativeHorizontalTo(2f),
                    PathNode.RelativeVerticalTo(2f),
                    PathNode.RelativeHorizontalTo(-2f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Black)
            )
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(13f, 17f),
                    PathNode.RelativeHorizontalTo(2f),
                    PathNode.RelativeVerticalTo(2f),
                    PathNode.RelativeHorizontalTo(-2f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Black)
            )
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(15f, 19f),
                    PathNode.RelativeHorizontalTo(2f),
                    PathNode.RelativeVerticalTo(2f),
                    PathNode.RelativeHorizontalTo(-2f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Black)
            )
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(17f, 17f),
                    PathNode.RelativeHorizontalTo(2f),
                    PathNode.RelativeVerticalTo(2f),
                    PathNode.RelativeHorizontalTo(-2f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Black)
            )
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(17f, 13f),
                    PathNode.RelativeHorizontalTo(2f),
                    PathNode.RelativeVerticalTo(2f),
                    PathNode.RelativeHorizontalTo(-2f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Black)
            )
            // The black fill only sets coverage. Icon tints an ImageVector with the current
            // content color by default, so this icon follows the theme like the built-in icons do.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(19f, 15f),
                    PathNode.RelativeHorizontalTo(2f),
                    PathNode.RelativeVerticalTo(2f),
                    PathNode.RelativeHorizontalTo(-2f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Black)
            )

        }.build()
    }

    // Text and icon slot content for the chat list screen
    val HideChatButtonTitle: @Composable RowScope.() -> Unit = { Text(text = "Hide chat") }
    
    /**
     * This shares the RowScope receiver with the other button titles, which matches the content
     * slot of Material 3 buttons.
     */
    val CancelButtonTitle: @Composable RowScope.() -> Unit = { Text(text = "Cancel") }
    
    val HideChatTitle = @Composable { Text(text = "Hide chat for me?") }
    
    val HideChatDescription = @Composable {
        // The text relies on Text's default wrapping and sets no maxLines, so it grows to as many
        // lines as it needs.
        Text(text = "This hides the conversation from your own chat list on your devices. It does not delete messages for other participants. You can reopen the chat later, or a new message may make it visible again.")
    }
    
    /**
     * This icon carries its own contentDescription because nothing here pairs it with a text
     * label, unlike the icons below.
     */
    val ChatActionsTitledAccessibility = @Composable { 
        Icon(Icons.Filled.Add, contentDescription = "Chat actions and create")
    }
    
    val NewChatPrimaryTitle = @Composable { Text(text = "New chat") }
    
    /**
     * Passing null for contentDescription makes accessibility services skip the icon, so any
     * spoken label must come from text shown with it.
     */
    val NewChatPrimaryIcon = @Composable { 
        Icon(
            Icons.Filled.Add, contentDescription = null
        )
    }
    
    val NewGroupTitle = @Composable { Text(text = "New group") }
    
    val NewGroupIcon = @Composable { 
        Icon(
            Icons.Filled.Group, 
            contentDescription = null
        )
    }
    
    val MyQRTitle = @Composable { Text(text = "My QR code") }
    
    /**
     * This uses the lazy QrCodeIcon, so the first time this lambda runs it triggers the one-time
     * vector build.
     */
    val MyQRIcon = @Composable { 
        Icon(
            QrCodeIcon, 
            contentDescription = null
        )
    }
    
    val MarkAllReadTitle = @Composable { Text(text = "Mark all chats read") }
    
    val MarkAllReadIcon = @Composable { 
        Icon(
            Icons.Filled.DoneAll, 
            contentDescription = null
        )
    }
    
    val ArchivedChatsTitle = @Composable { Text(text = "Archived chats") }
    
    val ArchivedChatsIcon = @Composable { 
        Icon(
            Icons.Filled.Archive, 
            contentDescription = null
        )
    }
    
    /**
     * The text matches RefreshChatsButtonTitle, but this version has no receiver, so the two fit
     * different kinds of slot; keep both strings in step when changing the wording.
     */
    val RefreshListTitle = @Composable { Text(text = "Refresh chats") }
    
    val RefreshListIcon = @Composable { 
        Icon(
            Icons.Default.Refresh, 
            contentDescription = null
        )
    }
    
    /**
     * Icons.Default is the same icon set as Icons.Filled, so these icons match the Filled ones
     * above in style.
     */
    val ScanQRCodeAccessibility = @Composable { 
        Icon(
            Icons.Default.QrCodeScanner, 
            contentDescription = "Scan QR code"
        )
    }
    
    /**
     * The BoxScope receiver lets this lambda be passed where content is laid out inside a Box,
     * such as the content of a badged container.
     */
    val NotificationsAccessibility: @Composable BoxScope.() -> Unit = { 
        Icon(
            Icons.Default.Notifications, 
            contentDescription = "Notifications"
        )
    }
    
    val StartNewChatButtonTitle: @Composable RowScope.() -> Unit = { Text(text = "Start a new chat") }
    
    val RefreshChatsButtonTitle: @Composable RowScope.() -> Unit = { Text(text = "Refresh chats") }
    
    /**
     * This reads typography and colorScheme from MaterialTheme during composition, so it follows
     * the enclosing theme. The LazyItemScope receiver lets it serve directly as the body of a lazy
     * list item or header. The capitals come from the string itself, not from styling.
     */
    val PinnedSectionTitle: @Composable LazyItemScope.() -> Unit = {
        val fontStyle = androidx.compose.material3.MaterialTheme.typography
        Text(
            text = "PINNED",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
            style = fontStyle.labelMedium
        )
    }


    // The name ConversationListContent3 gives the pinned section's header.
    val pinnedSectionHeader get() = PinnedSectionTitle

    /** The Cancel label under the name ListItemLambda kind 2 calls. */
    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = CancelButtonTitle

    // The home top bar's icons (ChatScaffoldContent, ComposableContentLambda kind 1) in the compiled slot form they are handed in.
    @Suppress("UNCHECKED_CAST")
    val chatActionsButton = ChatActionsTitledAccessibility as (androidx.compose.runtime.Composer, Int) -> Unit
    /**
     * Like the cast above, this one is unchecked, so the compiler does not verify the parameter
     * types. The value is the same object as ScanQRCodeAccessibility, only viewed as a function
     * taking a Composer and an Int, so it keeps the original's icon and description.
     */
    @Suppress("UNCHECKED_CAST")
    val scanQrCodeButton = ScanQRCodeAccessibility as (androidx.compose.runtime.Composer, Int) -> Unit
    @JvmField
    val notificationsBadgeIcon: @Composable BoxScope.() -> Unit = NotificationsAccessibility
}
