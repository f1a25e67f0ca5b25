/*
 * Hosts the tools section as a full-size LazyColumn inset by the given padding, with 16dp content
 * padding and 12dp between items. The items come from SafetyCheckInLambda, built from the
 * has-items, dialog, sheet and busy state holders plus the callbacks, and cast to a LazyListScope
 * builder.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.SafetyCheckInLambda

@Composable
internal fun ToolsSectionContent(
    padding: PaddingValues,
    hasItemsState: MutableState<Any?>,
    callbacks: SafeViewModel,
    showDialogState: MutableState<Any?>,
    showSheetState: MutableState<Any?>,
    busyState: MutableState<Any?>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = SafetyCheckInLambda(hasItemsState, callbacks, showDialogState, showSheetState, busyState) as LazyListScope.() -> Unit,
    )
}
