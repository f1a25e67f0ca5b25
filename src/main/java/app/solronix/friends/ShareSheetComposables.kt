/*
 * Holds fixed Compose content lambdas for the people screen: a link icon, a share-sheet
 * explanation, button labels and empty placeholders. Each one is created once in this object and
 * can be passed wherever Compose takes a content slot.
 */
package app.solronix.friends

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable lambdas shared by the people screen's dialogs and buttons.
 */
object ShareSheetComposables {
    /**
     * The icon is tinted with the theme's onSurface color. The string is its content description
     * for accessibility.
     */
    val CopyLinkButton: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Link,
            "Copy profile link",
            Modifier,
            MaterialTheme.colorScheme.onSurface
        )
    }

    val ShareSheetDescription: @Composable () -> Unit = {
        Text("Lumo will open Android's share sheet with your profile link. Your contacts are not uploaded to Lumo.")
    }

    /** The contact-invite dialog's confirm (ProfileEditContent). */
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("Share") }

    /**
     * The RowScope receiver matches Material3 Button content, so these labels can be passed
     * straight to a button.
     */
    val ShareInvitationButton: @Composable RowScope.() -> Unit = {
        Text("Share invitation")
    }

    val CancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /** CancelButton under the name ScreenContentLambda2 (kind 1) reads. */
    @JvmField val cancelButtonLambda: @Composable RowScope.() -> Unit = CancelButton

    /**
     * These take Nothing, so no argument can ever be passed to them and they never render
     * anything.
     */
    val EmptyContent: @Composable (Nothing) -> Unit = {}

    val EmptyLeadingContent: @Composable (Nothing) -> Unit = {}

    val EmptyTrailingContent: @Composable (Nothing) -> Unit = {}

    val AcceptButton: @Composable RowScope.() -> Unit = {
        Text("Accept")
    }

    val DeclineButton: @Composable RowScope.() -> Unit = {
        Text("Decline")
    }
}
