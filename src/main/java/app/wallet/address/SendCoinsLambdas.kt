/*
 * Holds fixed composable slot contents for sending coins: a message for a lazy list with no
 * friends, and plain text labels for send, cancel and confirm controls.
 */
package app.wallet.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

internal object SendCoinsLambdas {

    /**
     * The LazyItemScope receiver lets this be passed straight in as lazy list item content.
     */
    val noFriendsMessage: @Composable LazyItemScope.() -> Unit = {
        Text(
            "You have no friends to send coins to yet.",
            modifier = Modifier.padding(Dimens.screenPadding),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * JvmField exposes the lambda as a static field rather than through a getter.
     */
    @JvmField
    val sendButton: @Composable RowScope.() -> Unit = {
        Text("Send")
    }

    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val confirmTransferContent: @Composable () -> Unit = {
        Text("Confirm transfer")
    }
}
