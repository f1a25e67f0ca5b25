package profile

import f0.j0_2
import f0.y_2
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
    y_2.b(photoState, j0_2(PhotoGestureHandler(scaleState, offsetState, gestureState), null))
}
