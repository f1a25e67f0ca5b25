package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.SafetyCheckInLambda

@Composable
private fun ToolsSectionContent(
    padding: PaddingValues,
    hasItemsState: MutableState<Boolean>,
    callbacks: SafeViewModel,
    showDialogState: MutableState<Boolean>,
    showSheetState: MutableState<Boolean>,
    busyState: MutableState<Boolean>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = SafetyCheckInLambda(hasItemsState, callbacks, showDialogState, showSheetState, busyState),
    )
}
