/*
 * Shows one line of shopping-list status text chosen by variant, which also decides how payload is
 * cast. A payload of the wrong type for its variant fails with a cast exception.
 */
package app.solronix.ui2

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.R

class ShoppingListStatusContent(
    val payload: Any,
    val variant: Int
) {

    // variant 0: payload is the text, 1: payload is the list state, else: payload is a Context
    @Composable
    operator fun Any.invoke() {
        when (variant) {
            0 -> {
                val msg = payload as String
                Text(text = msg)
            }
            1 -> {
                val stateParam = payload as MutableState<DailyUiState>
                val value = stateParam.value
                val isLoading = value.loading
                val hasMembers = value.hasMembers
                // The deleted-or-no-access message appears only when the list is neither loading
                // nor has members; loading = false with hasMembers = true still shows the loading
                // text.
                val txt = if (isLoading || hasMembers) {
                    "Loading shopping list…"
                } else {
                    "This list was deleted or you no longer have access. Return to Shopping Lists."
                }
                Text(text = txt)
            }
            else -> {
                // The generic share-failure text is read from string resources through the given
                // Context, so it follows the app's current locale.
                val ctx = payload as Context
                val msg = ctx.getString(R.string.shopping_collaboration_share_failed_generic)
                Text(text = msg)
            }
        }
    }
}
