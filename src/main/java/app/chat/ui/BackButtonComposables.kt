/*
 * Holds one reusable row-scoped composable lambda that draws a back arrow followed by a "Back"
 * label, for use as button content.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.window.Dimens
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object BackButtonComposables {

    /**
     * The icon has no content description because the text beside it already names the action.
     */
    val backButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        Text("Back", modifier = Modifier.padding(start = Dimens.iconSpacing))
    }
}
