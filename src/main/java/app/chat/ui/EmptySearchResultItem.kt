/*
 * Shows the placeholder row for an empty search result, with the text chosen by the search mode
 * held in searchState.
 */
package app.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class EmptySearchResultItem(val searchState: MutableIntState) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Values of 2 and above pick the organizations message, so 2 gives "No verified
        // organizations match this search", while 0 or 1 gives the friends message.
        Text(
            text = (if (searchState.intValue >= 2) "No verified organizations match this search" else "No matching friends"),
            modifier = Modifier.padding(16.dp),
        )
    }
}
