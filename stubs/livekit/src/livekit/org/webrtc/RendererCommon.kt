// Stand-in for WebRTC's RendererCommon (LiveKit's WebRTC build isn't served here): how a video frame fits its view.
package livekit.org.webrtc

class RendererCommon {
    enum class ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}
