/*
 * Gives the agenda status message a full-width card look: a Surface with the theme's large shape
 * and surface color holds AgendaStatusContent for the same DailyUiState.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AgendaSectionContent(
    private val agenda: DailyUiState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface
        ) {
            // The second pair of parentheses invokes the composable object at once, inside the
            // Surface.
            AgendaStatusContent(agenda)()
        }
    }
}
