package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.solronix.core.model.DailyRecord

/** The record sheet's completion button label (GroupRepository2, [kind] 1): a task, event or reminder [data] is marked done, or open again. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ButtonLabelContent(data: Any, kind: Int): @Composable RowScope.() -> Unit = {
    Text(if ((data as DailyRecord).completed) "Mark as not done" else "Mark as done")
}
