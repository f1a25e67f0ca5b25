package profile

import E0.m0_2
import f0.j0_2
import f0.y_2
import j1.D_2

/**
 * Suspends until y_2.b returns or throws; nothing runs after it.
 */
suspend fun loadFullScreenPhoto(
    photoState: D_2,
    scaleState: m0_2,
    offsetState: m0_2,
    gestureState: m0_2
) {
    // Each gesture on the photo is passed to the handler that updates the three states.
    y_2.b(photoState, j0_2(PhotoGestureHandler(scaleState, offsetState, gestureState), null))
}
