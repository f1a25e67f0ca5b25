package app.calls2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.solronix.ui.Label

/**
 * Lazy list item content rendering text as a Label, other arguments null.
 */
internal class ItemContentLambda(
    private val text: String,
) {
    @Composable
    fun LazyItemScope.invoke() {
        Label(text, null, null)
    }
}
