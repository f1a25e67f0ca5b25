/*
 * Shows a padded card with the title and one button that starts a check-in. The button uses
 * StartCheckInAction on the given view model with kind 1.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.safety.StartCheckInAction

@Composable
fun InfoCard(title: String, viewModel: SafeViewModel) {
    Card {
        Column(Modifier.padding(12.dp)) {
            Text(title)
            Button(onClick = StartCheckInAction(viewModel, 1), content = SafetyScreens.retryButton)
        }
    }
}
