/*
 * Provides a button label as a Row-scoped composable lambda: kind 0 shows "Remove" or "Removing…"
 * depending on GroupRepository2.isRemoving for the wrapped MutableState, and any other kind shows
 * a PrivacyAudience's label.
 */
package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.core.model.PrivacyAudience

class TextButtonLabel(
    private val value: Any?,
    private val kind: Int,
) : (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) = app.solronix.friends.composeIn(composer) {
            when (kind) {
                0 -> Text(text = if (GroupRepository2.isRemoving(value as MutableState<*>)) "Removing…" else "Remove")
                else -> Text(text = (value as PrivacyAudience).label)
            }
        }
}
