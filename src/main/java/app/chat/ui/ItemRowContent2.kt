/*
 * Renders one tappable row in a lazy list of address candidates, with the label above a detail
 * line of up to two lines. Tapping runs a remembered FillFormAction built from the candidate and
 * the shared states passed in, so the row holds no state of its own.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal class ItemRowContent2(
    private val items: List<AddressCandidate>,
    private val selectedIndex: androidx.compose.runtime.MutableDoubleState,
    private val lastTapped: androidx.compose.runtime.MutableDoubleState,
    private val checkedState: MutableState<Boolean>,
    private val enabledState: MutableState<String>,
    private val expandedState: MutableState<String>,
    private val hoverState: MutableState<String?>
) {
    /**
     * The index must be a valid position in items, or the lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) { val c = items[index]
        // The action is rebuilt only when selectedIndex, the candidate or lastTapped change; the
        // other four states stay as captured when it was first built.
        val onClick = remember(selectedIndex, c, lastTapped) { FillFormAction(c, selectedIndex, lastTapped, checkedState, enabledState, expandedState, hoverState) }
        Row(
            modifier = Modifier. fillMaxWidth().clickable(onClick = { onClick() }).padding( vertical = 10 . dp ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer( modifier = Modifier.width( 36 . dp ) )
            // Weight 1f gives the text column all the width left after the 36 dp spacer, so long
            // text ellipsizes instead of overflowing the row.
            Column( modifier = Modifier.weight( 1f ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start ) {
                Text(  text = c.label, maxLines = 1, overflow = TextOverflow.Ellipsis )
                // The detail line uses the muted onSurfaceVariant colour and the small body style.
                Text(  text = c.detail, color = MaterialTheme . colorScheme . onSurfaceVariant , style = MaterialTheme . typography . bodySmall , maxLines = 2, overflow = TextOverflow.Ellipsis )
            }
        }
    }
}
