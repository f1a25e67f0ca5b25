// Stand-in for WebRTC's SurfaceViewRenderer (LiveKit's WebRTC build isn't served here): a plain SurfaceView that takes
// the renderer's settings; no video frames reach it.
package livekit.org.webrtc

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

open class SurfaceViewRenderer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs) {
    private var scaling = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED
    private var mirrored = false
    private var hardwareScaler = false

    fun setScalingType(scalingType: RendererCommon.ScalingType) { scaling = scalingType }

    fun setMirror(mirror: Boolean) { mirrored = mirror }

    fun setEnableHardwareScaler(enabled: Boolean) { hardwareScaler = enabled }
}
