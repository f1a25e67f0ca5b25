/*
 * Returns the sync frame nearest the start of a remote or local video, or null on any failure.
 */
package profile

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

fun loadVideoFrame(context: Context, source: String): Bitmap? = runCatching {
    MediaMetadataRetriever().let { retriever ->
        try {
            when {
                // An http prefix uses the URL overload with empty headers.
                source.startsWith("http") -> retriever.setDataSource(source, HashMap())
                else -> retriever.setDataSource(context, Uri.parse(source))
            }
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } finally {
            // Runs even when reading throws.
            retriever.release()
        }
    }
}.getOrNull()
