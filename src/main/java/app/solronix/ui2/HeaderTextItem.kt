/*
 * Shows a single-line, rounded, full-width text field whose text lives in the caller's
 * MutableState, so typing and outside changes both flow through that one state.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contacts.ContactFieldUpdater

class HeaderTextItem(
    private val text: MutableState<String>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val text = text
        // Keyed on the state object, so the change handler is created once per state and not on
        // every keystroke's recomposition.
        val onValueChange = remember(text) { ContactFieldUpdater(text, 2) }
        TextField(
            value = text.value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = ListScreenLambdas.moreButton,
            leadingIcon = ListScreenLambdas.allToolsButton,
            singleLine = true,
            shape = RoundedCornerShape(20.dp),
        )
    }
}
