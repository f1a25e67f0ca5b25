/*
 * Button label content: a person-add icon followed by text that reads Sending... while a send is
 * in progress and Add otherwise.
 */
package app.solronix.friends

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

class SendButtonContent(private val isSending: Boolean) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Icon(Icons.Filled.PersonAdd, contentDescription = null)
        // Start padding keeps the label apart from the icon in the row.
        Text(if (isSending) "Sending..." else "Add", modifier = Modifier.padding(start = Dimens.iconSpacing))
    }
}
