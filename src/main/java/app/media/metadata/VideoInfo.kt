package app.media.metadata

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.chat.ui.VideoSourceInfo

/** The duration and frame width of the video at [uri], read by the platform's MediaMetadataRetriever. */
fun fetchVideoInfo(context: Context, uri: Uri): VideoSourceInfo {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(context, uri)
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            ?: throw IllegalStateException("Not a video")
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
        return VideoSourceInfo(durationMs, width)
    } finally {
        retriever.release()
    }
}
