/*
 * Updates a placeholder text from a Coil image load state, but only when phase and step are both
 * zero.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter.State as MapState

class MapPreviewStateHandler(private val phase: Int, private val step: Int, private val placeholderText: MutableState<String>) : Function1<MapState, Unit> {
    public override operator fun invoke(state: MapState) {
        if (phase == 0 && step == 0) {
            // Success clears the text, and any state other than success or error shows the loading
            // message.
            placeholderText.value = when (state) {
                is MapState.Success -> ""
                is MapState.Error -> "Map preview unavailable"
                else -> "Loading map…"
            }
        }
    }
}
