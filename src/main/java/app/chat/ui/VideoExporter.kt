package app.chat.ui

import android.content.Context
import android.net.Uri
import app.media.metadata.fetchVideoInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The edited copy of the video at [uri]: [edits] (trim, mute, filter, text, sticker) rendered by the Media3
 * transformer into a cache file (exportVideoContinuation2); a failed export leaves no file behind.
 */
internal suspend fun exportEditedVideo(context: Context, uri: Uri, edits: VideoEdits): File {
    val info = withContext(Dispatchers.IO) { fetchVideoInfo(context, uri) }
    val file = File.createTempFile("edited-video-", ".mp4", context.cacheDir)
    try {
        exportVideoContinuation2(edits, uri, context, file, info)
    } catch (error: Throwable) {
        file.delete()
        throw error
    }
    return file
}
