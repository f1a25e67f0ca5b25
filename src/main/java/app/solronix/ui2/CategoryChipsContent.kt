/*
 * Lays out a horizontally scrolling row of buttons for one category. The shopping category gets a
 * single new-list button wired to the expanded flag; any other category gets one button per label
 * from CategoryLabels.labelsFor, each labelled through AddButtonContent and handing its name to
 * the navigator.
 */
package app.solronix.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.NavigatorAction

class CategoryChipsContent(
    private val category: String,
    private val expanded: MutableState<Boolean>,
    private val onChipClick: AppNavigator,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (category == "shopping") {
                // Unkeyed remember builds this callback once for this slot, so a different
                // expanded state object passed later is not picked up.
                val onNewList = remember { ResetFlagAction(expanded, 0) as () -> Unit }
                Button(onClick = onNewList, content = ActionButtonLambdas.newListButton)
            } else {
                for (name in CategoryLabels.labelsFor(category)) {
                    // Keys include name, so if the label at this loop position changes the
                    // callback is rebuilt instead of keeping the old name.
                    val onClick = remember(onChipClick, name) { NavigatorAction(2, onChipClick, name) }
                    Button(
                        onClick = onClick, content = {
                            AddButtonContent(
                                name
                            )(this)
                        })
                }
            }
        }
    }
}
