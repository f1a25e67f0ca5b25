/*
 * Holds fixed Compose content lambdas for the contacts screen, created once as object fields so
 * every use gets the same instance. Two take a RowScope receiver, so they are meant to sit inside
 * a row-based slot such as a button body.
 */
package app.contacts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object ContactsComposableSingletons {
    /**
     * Shows a delete icon followed by the label, with 6 dp of start padding on the text to space
     * it from the icon; the icon has no content description.
     */
    val removeButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Delete, contentDescription = null)
        Text("Remove", modifier = Modifier.padding(start = 6.dp))
    }
    val cancelButtonLambda: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val contactPhotoLambda: @Composable () -> Unit = { Text("Contact photo", fontWeight = FontWeight.SemiBold) }
}
