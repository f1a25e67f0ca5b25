/*
 * Supplies ready-made composable lambdas for the media viewer's text labels and arrow buttons, so
 * callers can pass them straight into content slots. Labels typed with a RowScope receiver fit
 * row-based slots such as button content, while the others are plain slots. Each move button is a
 * small circular Surface over a 60% opaque scrim colour that uses the matching arrow icon lambda
 * as its content.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable slots for the media viewer dialogs.
 */
internal object MediaViewerLambdas {

val addCaptionPlaceholder: @Composable () -> Unit = { Text("Add a caption…") }

val viewOnceLabel: @Composable () -> Unit = { Text("View once · one photo, no caption") }

/**
 * The RowScope receiver lets this be passed directly as a Material button's content.
 */
val cancelButtonLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }

val backButtonLabel: @Composable RowScope.() -> Unit = { Text("Back") }

val saveCopyButtonLabel: @Composable RowScope.() -> Unit = { Text("Save copy") }

val editButtonLabel: @Composable RowScope.() -> Unit = { Text("Edit") }

val addCaptionLabel: @Composable () -> Unit = { Text("Add a caption…") }

val originalHdLabel: @Composable () -> Unit = { Text("Original / HD") }

val viewOnceNoCaptionLabel: @Composable () -> Unit = { Text("View once · one photo, no caption") }

@JvmField
val okButtonLabel: @Composable RowScope.() -> Unit = { Text("OK") }

/**
 * The 18 dp icon sits centred inside the 24 dp move-earlier button, leaving a 3 dp margin on each
 * side.
 */
val dimmedLeadingIcon: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        // AutoMirrored arrows flip in right-to-left layouts, so "earlier" keeps pointing toward
        // the reading start.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = "Move earlier",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

// Round, semi-transparent button holding the "move earlier" arrow
val moveEarlierButton: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.size(24.dp),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f),
        content = dimmedLeadingIcon,
    )
}

/**
 * Mirrors the leading icon with the right arrow and is used as the move-later button's content.
 */
val dimmedTrailingIcon: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "Move later",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

// Round, semi-transparent button holding the "move later" arrow
val moveLaterButton: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.size(24.dp),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f),
        content = dimmedTrailingIcon,
    )
}
}
