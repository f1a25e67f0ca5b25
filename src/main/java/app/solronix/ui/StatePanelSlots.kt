package app.solronix.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The slot form of StatePanel that its icon form (StatePanelContent.kt) fills: the children, centred in the shared surface. */
@Composable
fun StatePanel(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = ContentSurface(modifier, content)

/** A circular loader of [size]; a zero [strokeWidth] draws the indicator's own stroke. */
@Composable
fun LoadingIndicator(size: Dp, strokeWidth: Dp) =
    CircularProgressIndicator(Modifier.size(size), strokeWidth = if (strokeWidth > 0.dp) strokeWidth else ProgressIndicatorDefaults.CircularStrokeWidth)
