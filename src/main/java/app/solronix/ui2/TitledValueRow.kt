/*
 * Shows an editable title field that writes every keystroke into the shared title state, with the
 * screen's error message below it.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
internal fun TitleField(
    title: MutableState<String>,
    state: State<DailyUiState>,
) {
    Column {
        OutlinedTextField(
            value = title.value,
            onValueChange = { title.value = it },
            label = { Text("Title") },
        )
        // The error line appears only while errorMessage is non-null. It does not depend on the
        // field's text.
        val error = state.value.errorMessage
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error)
        }
    }
}
