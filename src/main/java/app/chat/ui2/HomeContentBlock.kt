/*
 * Draws a column of buttons for the home screen: a "Show hidden chats" button that calls
 * navigator, and a "Refresh chats" button that calls viewModel.refresh. Its visibility reads both
 * the UI state and filterState.
 */
package app.chat.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

@Composable
internal fun HomeContentBlock(
  state: State<HomeUiState>,
  viewModel: HomeViewModel,
  navigator: () -> Unit,
  filterState: MutableState<String>,
) {
  Column {
    // Only offered while nothing is typed and no filter narrows the list
    if (state.value.query.isBlank() && filterState.value == "ALL") {
      Button(
        onClick = navigator,
        modifier = Modifier.fillMaxWidth(),
      ) {
        Text(text = "Show hidden chats")
      }
    }

    // Shown on every composition, whatever the query or filter.
    Button(onClick = viewModel::refresh, modifier = Modifier.fillMaxWidth()) {
      Text(text = "Refresh chats")
    }
  }
}
