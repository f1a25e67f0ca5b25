/*
 * Shows the display name of the current target language as a button label inside a row.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.chat.presentation.TranslateUiState
import app.language.Language

internal class OutlinedButtonLabel( private val labelState: MutableState<TranslateUiState> ) {
    @Composable
    fun RowScope.invoke() {
        // Reading the state here makes the label recompose when the target changes.
        val label = Language.displayName( labelState.value.target )
        Text( text = label)
    }
}
