/*
 * Holds a cover's media URL and whether it is a video.
 */
package profile

data class CoverViewer(val url: String, val isVideo: Boolean)
