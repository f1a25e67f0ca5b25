package app.chat.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The chat dialogs' Cancel label, as ComposableLambda kind 0 hands it to its button. */
object DialogComposables {
    @JvmField
    val cancelButtonLambda: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
