/*
 * Holds fixed pieces of chat-screen UI as composable lambda values: icons with accessibility
 * descriptions, text labels and a centered loading spinner. Each value is created once when the
 * object initializes, so every use shares one instance and none captures any state. The values
 * differ only in receiver type, which limits where each can be passed.
 */
package app.chat.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.window.Dimens
object ChatComposableSingletons {
    /**
     * The second argument is the content description read by accessibility services; the Close
     * icon appears again below with other descriptions, so that text is what tells each dismiss
     * control apart.
     */
    val `lambda-1`: @Composable () -> Unit =
        {
            Icon(Icons.Filled.Close, "Dismiss plan suggestion")
        }

    /**
     * The RowScope receiver means this can only be invoked inside a row scope, such as a Material
     * button's content slot; the plain () -> Unit values fit slots with no receiver.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit =
        {
            Text("Create event")
        }

    val `lambda-3`: @Composable RowScope.() -> Unit =
        {
            Text("Set reminder")
        }

    /**
     * Same MoreVert icon as lambda-15 but with a different description, so accessibility services
     * announce the two controls differently.
     */
    val `lambda-4`: @Composable () -> Unit =
        {
            Icon(Icons.Filled.MoreVert, "Selected message actions")
        }

    val `lambda-5`: @Composable () -> Unit =
        {
            Text("Copy text")
        }

    val `lambda-6`: @Composable () -> Unit =
        {
            Text("Forward")
        }

    val `lambda-7`: @Composable () -> Unit =
        {
            Text("Delete for me")
        }

    val `lambda-8`: @Composable () -> Unit =
        {
            Icon(Icons.Filled.Close, "Cancel selection")
        }

    val `lambda-9`: @Composable () -> Unit =
        {
            Icon(Icons.Filled.Call, "Start voice call")
        }

    val `lambda-10`: @Composable () -> Unit =
        {
            Icon(Icons.Filled.Videocam, "Start video call")
        }

    val `lambda-11`: @Composable RowScope.() -> Unit =
        {
            Text("Use this color for all chats")
        }

    val `lambda-12`: @Composable RowScope.() -> Unit =
        {
            Text("Done")
        }

    val `lambda-13`: @Composable () -> Unit =
        {
            Icon(Icons.Filled.KeyboardArrowDown, "Jump to latest")
        }

    val `lambda-14`: @Composable () -> Unit =
        {
            Icon(Icons.Filled.Close, "Close search")
        }

    val `lambda-15`: @Composable () -> Unit =
        {
            Icon(Icons.Filled.MoreVert, "More")
        }

    // Indeterminate loading spinner shown as a list item
    val `lambda-16`: @Composable LazyItemScope.() -> Unit =
        {
            Box(
                modifier = Modifier.fillMaxWidth().padding(Dimens.listItemPadding),
                contentAlignment = Alignment.Center,
            ) {
                // This padding adds to the Box's listItemPadding, so the space around the spinner
                // is the sum of both Dimens values.
                CircularProgressIndicator(
                    modifier = Modifier.padding(Dimens.progressIndicatorPadding),
                )
            }
        }

    /**
     * Label text only; any click handling belongs to whatever row-scoped container invokes it.
     */
    val `lambda-17`: @Composable RowScope.() -> Unit =
        {
            Text("Close")
        }

    val `lambda-18`: @Composable () -> Unit =
        {
            Text("Message info")
        }
}
