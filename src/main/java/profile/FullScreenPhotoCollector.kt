package profile

import E0.m0_2
import f0.Z_2
import j1.D_2

/**
 * Suspends until Z_2.d returns; the tap handler receives all three states.
 */
suspend fun collectFullScreenPhoto(
    onZoomOutWithCombine: D_2,
    scaleState: m0_2,
    offsetState: m0_2,
    gestureState: m0_2
) {
    // Only the first tap callback is given; the others keep their defaults.
    Z_2.d(onZoomOutWithCombine, PhotoTapHandler(scaleState, offsetState, gestureState))
}
