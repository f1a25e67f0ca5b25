/*
 * Writes into a shared MutableState according to kind. Kind 0 builds a SurfaceViewRenderer from a
 * Context, configures it, stores it and returns it. Every other kind stores the argument cast to
 * String and returns Unit.
 */
package app.calls2

import android.content.Context
import androidx.compose.runtime.MutableState
import livekit.org.webrtc.RendererCommon
import livekit.org.webrtc.SurfaceViewRenderer

class StateSetterAction(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val target = this.state
        return when (kind) {
            0 -> {
                val renderer: SurfaceViewRenderer = io.livekit.android.renderer.SurfaceViewRenderer(value as Context)
                // Aspect fill keeps the video's proportions and crops whatever overflows the view.
                renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                renderer.setEnableHardwareScaler(true)
                target.value = renderer
                renderer
            }
            1 -> {
                // Kinds 1, 2 and all others behave the same way.
                target.value = value as String
                Unit
            }
            2 -> {
                target.value = value as String
                Unit
            }
            else -> {
                target.value = value as String
                Unit
            }
        }
    }
}
