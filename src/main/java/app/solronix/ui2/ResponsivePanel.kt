package app.solronix.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

/** The body of the safety screen's error card (SyncSettingsContent kind 0): the message, in the card's error colours, and Try again (a fresh load). */
class ResponsivePanel(private val message: String, private val viewModel: SafeViewModel) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(message, Modifier.padding(Dimens.screenPadding), color = MaterialTheme.colorScheme.onErrorContainer)
        TextButton(onClick = viewModel::refresh) { Text("Try again") }
    }
}
