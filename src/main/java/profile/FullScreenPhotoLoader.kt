package profile

import androidx.compose.foundation.gestures.detectTransformGestures
/**
 * Suspends until y_2.b returns or throws; nothing runs after it.
 */
suspend fun loadFullScreenPhoto(
    photoState: androidx.compose.ui.input.pointer.PointerInputScope,
    scaleState: androidx.compose.runtime.MutableFloatState,
    offsetState: androidx.compose.runtime.MutableFloatState,
    gestureState: androidx.compose.runtime.MutableFloatState
) {
    // Each gesture on the photo is passed to the handler that updates the three states.
    photoState.detectTransformGestures(onGesture = PhotoGestureHandler(scaleState, offsetState, gestureState))
}
