/*
 * Wraps a MutableState as a one-argument callback that cleans up an incoming value according to
 * kind, then writes it into the state.
 */
package app.calls2

import android.content.Context
import androidx.compose.runtime.MutableState
import livekit.org.webrtc.RendererCommon
import livekit.org.webrtc.SurfaceViewRenderer

// kind selects how the incoming value is turned into the new state value
class ChangeHandler(val target: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        val target = target
        when (kind) {
            // Only kind 0 returns the value it stores. It builds a mirrored, aspect-filling
            // renderer from a Context. All other kinds return Unit.
            0 -> {
                val context = value as Context
                val renderer: SurfaceViewRenderer = io.livekit.android.renderer.SurfaceViewRenderer(context).apply {
                    setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                    setMirror(true)
                    setEnableHardwareScaler(true)
                }
                target.value = renderer
                return renderer
            }

            // A value of the wrong type throws ClassCastException at the cast; take keeps shorter
            // strings whole.
            1 -> target.value = (value as String).take(80)
            // Keeps only digits and dots, then caps the length at 16: "1a2.3b" becomes "12.3".
            2 -> target.value = (value as String).filter { ch -> ch.isDigit() || ch == '.' }.take(16)
            3 -> target.value = (value as String).take(160)
            4 -> target.value = value as String
            else -> target.value = value as String
        }
        return Unit
    }
}
