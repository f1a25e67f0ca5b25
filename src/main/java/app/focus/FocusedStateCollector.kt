/*
 * Mirrors an interaction source's focus into a Compose state and suspends while collecting.
 */
package app.focus

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

// Focused while at least one Focus interaction has not been matched by its Unfocus.
suspend fun FocusedStateCollector(interactionSource: InteractionSource, focusState: MutableState<Boolean>) {
    // Unfocus removes the exact Focus it refers to, so after two focuses and one unfocus the state
    // stays true.
    val focuses = mutableListOf<FocusInteraction.Focus>()
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is FocusInteraction.Focus -> focuses.add(interaction)
            is FocusInteraction.Unfocus -> focuses.remove(interaction.focus)
        }
        val isFocused = focuses.isNotEmpty()
        focusState.value = isFocused
    }
}
