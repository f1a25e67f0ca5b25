package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// The share sheet's parts (ShareSheetContent), written from its calls.

/** One choice of the share sheet's grids: its label, and what a tap runs. */
class LeaveGroupAction(val label: String, val onClick: () -> Any?)

/** A grid of the actions, [columns] a row, each label running its action. */
fun actionGrid(actions: List<LeaveGroupAction>, columns: Int, composer: Composer, changed: Int) =
    (@Composable { ActionGrid(actions, columns) } as (Composer, Int) -> Unit)(composer, 0)

@Composable
private fun ActionGrid(actions: List<LeaveGroupAction>, columns: Int) = Column {
    actions.chunked(columns).forEach { row ->
        Row {
            row.forEach { action ->
                Text(action.label, Modifier.weight(1f).clickable { action.onClick() }.padding(horizontal = 8.dp, vertical = 14.dp), textAlign = TextAlign.Center)
            }
            repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}

/** The money-tools toggle's label (TextButtonContent). */
class TextButtonLambda(private val expanded: MutableState<Boolean>, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (@Composable { TextButtonContent(expanded) } as (Composer, Int) -> Unit)(composer, 0)
}

/** The media pager's Previous and More attachments labels (VoiceComposerActions). */
object PagerButtons {
    @JvmField val previous = PagerButtonLabel(0)
    @JvmField val next = PagerButtonLabel(1)
}

class PagerButtonLabel(private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (@Composable { (if (kind == 0) previousTextButton() else moreAttachmentsTextButton())(scope) } as (Composer, Int) -> Unit)(composer, 0)
}
