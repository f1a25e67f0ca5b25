/*
 * Wraps CardContent in a full-width Material card tinted with the theme's errorContainer color,
 * forwarding the title, interactor and agenda state unchanged. The card's ColumnScope is passed on
 * as this, and the LazyItemScope received here is not used.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class ItemScaffoldContent(
    private val title: String,
    private val itemActions: ChatInteractor,
    private val agendaState: MutableState<DailyUiState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
        ) {
            CardContent(
                title,
                itemActions,
                agendaState
            )(this)
        }
    }
}
