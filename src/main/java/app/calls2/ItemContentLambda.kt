/*
 * Supplies lazy-list item content that composes a single Label showing the given text.
 */
package app.calls2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.solronix.friends.composeIn
import app.solronix.ui.Label

internal class ItemContentLambda(
    private val text: String,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The item scope and change flags go unused.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Label(text)
    }
}
