package profile

import androidx.compose.foundation.gestures.detectTapGestures
/**
 * Suspends until Z_2.d returns; the tap handler receives all three states.
 */
suspend fun collectFullScreenPhoto(
    onZoomOutWithCombine: androidx.compose.ui.input.pointer.PointerInputScope,
    scaleState: androidx.compose.runtime.MutableFloatState,
    offsetState: androidx.compose.runtime.MutableFloatState,
    gestureState: androidx.compose.runtime.MutableFloatState
) {
    // Only the first tap callback is given; the others keep their defaults.
    onZoomOutWithCombine.detectTapGestures(onDoubleTap = PhotoTapHandler(scaleState, offsetState, gestureState))
}
