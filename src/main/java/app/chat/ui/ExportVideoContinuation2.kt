/*
 * Exports an edited video with Media3 Transformer and then checks the saved file. Caption and
 * sticker text are drawn into bitmaps that become static overlays. These are combined with the
 * filter's effects, a clip range and the mute flag into one edited item. The Transformer's
 * listener resumes the suspended coroutine on success or error. Verification then runs on the IO
 * dispatcher. Overlay bitmaps are recycled when the export completes, fails, or throws during
 * setup.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs

/**
 * Runs the two phases in order. Verification starts only after renderFrames resumes normally, so a
 * failed or cancelled export propagates its exception and the checks are skipped.
 */
internal suspend fun exportVideoContinuation2(request: VideoEdits, uri: Uri?, context: Context, outputFile: File, videoInfo: VideoSourceInfo) {
    // Main.immediate builds and starts the Transformer on the main thread, without redispatching
    // when the caller is already there.
    withContext(Dispatchers.Main.immediate) {
        renderFrames(request, uri, context, outputFile, videoInfo)
    }
    withContext(Dispatchers.IO) {
        verifyExport(context, outputFile, request)
    }
}

private suspend fun renderFrames(
    request: VideoEdits,
    uri: Uri?,
    context: Context,
    outputFile: File,
    videoInfo: VideoSourceInfo
) {
    // Turns the listener-based Transformer into a suspend call. The coroutine is resumed from
    // onCompleted, onError or the failure path below, and each resume is guarded by isActive so it
    // is not resumed twice.
    suspendCancellableCoroutine<Unit> { continuation ->
        val bitmaps = ArrayList<Bitmap>()
        val overlays = ArrayList<androidx.media3.effect.BitmapOverlay>()
        // Set only after build succeeds, so a setup failure before that leaves nothing to cancel.
        var transformer: androidx.media3.transformer.Transformer? = null
        var failure: Exception? = null

        try {
            // Each renderLabel call adds at most one bitmap and one overlay; blank text adds
            // neither.
            renderLabel(
                videoInfo = videoInfo,
                bitmaps = bitmaps,
                overlays = overlays,
                text = request.text,
                yPosition = request.textPosition.anchorY,
                isSticker = false
            )
            // The sticker's vertical anchor has magnitude 0.65: negative when the text position is
            // TOP, positive otherwise.
            renderLabel(
                videoInfo = videoInfo,
                bitmaps = bitmaps,
                overlays = overlays,
                text = request.sticker,
                yPosition = if (request.textPosition == PickerState.TOP) -0.65f else 0.65f,
                isSticker = true
            )

            val durationBuilder = androidx.media3.common.MediaItem.ClippingConfiguration.Builder().apply {
                // Example: startMs 2000 gives startUs 2_000_000. A negative result fails
                // checkArgument and lands in the catch below.
                val startUs = androidx.media3.common.util.Util.msToUs(request.startMs)
                androidx.media3.common.util.Assertions.checkArgument(startUs >= 0L)
                setStartPositionUs(startUs)
                val endUs = androidx.media3.common.util.Util.msToUs(request.endMs)
                // Besides any non-negative value, the end check also accepts Long.MIN_VALUE.
                androidx.media3.common.util.Assertions.checkArgument(endUs == Long.MIN_VALUE || endUs >= 0L)
                setEndPositionUs(endUs)
            }
            // buildUpon copies the built clipping config into a fresh builder, which is built
            // again when the media item is assembled.
            val clippingConfig = durationBuilder.build().buildUpon()
            // With a null uri, videoItem stays null and the edited item gets a null uri.
            val videoItem = uri?.let {
                androidx.media3.common.MediaItem.Builder().setUri(it).build().localConfiguration
            }
            val editedMediaItem = androidx.media3.common.MediaItem.Builder()
                .setMediaId("")
                .setClippingConfiguration(clippingConfig.build())
                .setUri(videoItem?.uri)
                .setLiveConfiguration(androidx.media3.common.MediaItem.LiveConfiguration.Builder().build())
                .setMediaMetadata(androidx.media3.common.MediaMetadata.EMPTY)
                .setRequestMetadata(androidx.media3.common.MediaItem.RequestMetadata.EMPTY)
                .build()
            // Without a local configuration the fallback is negative. Any non-positive value skips
            // setDurationUs below.
            val frameDurationUs = videoItem?.let { androidx.media3.common.util.Util.msToUs(it.imageDurationMs) } ?: -9223372036854775807L
            val effects = androidx.media3.transformer.Effects(
                emptyList(),
                if (overlays.isEmpty()) {
                    request.filter.effects()
                } else {
                    request.filter.effects() + androidx.media3.effect.OverlayEffect(overlays as List<androidx.media3.effect.TextureOverlay>)
                }
            )
            val inputConfig = androidx.media3.transformer.EditedMediaItem.Builder(editedMediaItem)
                .setRemoveAudio(request.muted)
                .setRemoveVideo(false)
                .apply { if (frameDurationUs > 0L) setDurationUs(frameDurationUs) }
                .setEffects(effects)
                .build()
            val builder = androidx.media3.transformer.Transformer.Builder(context)
            // Output codecs are fixed to H.264 video and AAC audio. checkArgument throws if
            // normalization yields a type of the wrong kind.
            val videoMimeType = androidx.media3.common.MimeTypes.normalizeMimeType("video/avc")
            androidx.media3.common.util.Assertions.checkArgument(androidx.media3.common.MimeTypes.isVideo(videoMimeType), "Not a video MIME type: $videoMimeType")
            builder.setVideoMimeType(videoMimeType)
            val audioMimeType = androidx.media3.common.MimeTypes.normalizeMimeType("audio/mp4a-latm")
            androidx.media3.common.util.Assertions.checkArgument(androidx.media3.common.MimeTypes.isAudio(audioMimeType), "Not an audio MIME type: $audioMimeType")
            builder.setAudioMimeType(audioMimeType)
            builder.addListener(object : androidx.media3.transformer.Transformer.Listener {
                override fun onCompleted(composition: androidx.media3.transformer.Composition, export: androidx.media3.transformer.ExportResult) {
                    // The bitmaps are recycled only once the export has ended, not right after the
                    // overlays are created.
                    recycleBitmaps(bitmaps)
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }

                override fun onError(
                    composition: androidx.media3.transformer.Composition,
                    export: androidx.media3.transformer.ExportResult,
                    error: androidx.media3.transformer.ExportException
                ) {
                    recycleBitmaps(bitmaps)
                    if (continuation.isActive) {
                        continuation.resumeWithException(error)
                    }
                }
            })
            val activeTransformer = builder.build()
            transformer = activeTransformer

            // Registered before start, so a cancellation during the export hands the transformer,
            // output file and bitmaps to TempFileCleanupTask.
            continuation.invokeOnCancellation {
                // Cleanup after cancellation always runs on the main looper.
                val cleanup = TempFileCleanupTask(
                    activeTransformer,
                    outputFile,
                    bitmaps
                )
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    cleanup.run()
                } else {
                    Handler(Looper.getMainLooper()).post(cleanup)
                }
            }
            // Starting is skipped when the coroutine is no longer active, for example after
            // cancellation during setup.
            if (continuation.isActive) {
                activeTransformer.start(inputConfig, outputFile.absolutePath)
            }
        } catch (error: Exception) {
            // Any setup exception, including checkArgument failures here or in renderLabel, is
            // kept and handled after the try block.
            failure = error
        }

        if (failure != null) {
            // Cancels the transformer if one was built, recycles the bitmaps, then resumes with
            // the original exception.
            transformer?.cancel()
            recycleBitmaps(bitmaps)
            if (continuation.isActive) {
                continuation.resumeWithException(failure)
            }
        }
    }
}

/**
 * Draws text centered into a new bitmap and appends it, wrapped in a static overlay anchored at x
 * 0 and at yPosition vertically. Blank text returns without adding anything.
 */
private fun renderLabel(
    videoInfo: VideoSourceInfo,
    bitmaps: ArrayList<Bitmap>,
    overlays: ArrayList<androidx.media3.effect.BitmapOverlay>,
    text: String,
    yPosition: Float,
    isSticker: Boolean
) {
    if (text.isBlank()) {
        return
    }

    // Text is laid out at most 1280 px wide, and the overlay scales it back up. Example: width
    // 1920 gives renderWidth 1280 and scale 1.5; width 720 gives renderWidth 720 and scale 1.
    val renderWidth = videoInfo.width.coerceAtMost(1280)
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // Sizes follow renderWidth: at 1280 a caption is 70.4 px and a sticker 179.2 px.
        textSize = renderWidth * if (isSticker) 0.14f else 0.055f
        setShadowLayer(3f, 0f, 1f, Color.BLACK)
    }
    // Wraps at 88% of renderWidth (1126 px at 1280). The width is coerced to at least 1 so obtain
    // always gets a positive width.
    val layout = StaticLayout.Builder
        .obtain(
            text,
            0,
            text.length,
            paint,
            (renderWidth * 0.88f).toInt().coerceAtLeast(1)
        )
        .setAlignment(Layout.Alignment.ALIGN_CENTER)
        .setIncludePad(true)
        .build()
    // Adds 8 px of height; the translate of 4 px splits it evenly above and below the text.
    val verticalPadding = 8
    val bitmap = Bitmap.createBitmap(
        layout.width,
        layout.height + verticalPadding,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Only captions get a translucent black backdrop; stickers stay on a transparent bitmap.
    if (!isSticker) {
        canvas.drawColor(0x88000000.toInt())
    }
    canvas.translate(0f, verticalPadding / 2f)
    layout.draw(canvas)

    // Kept in bitmaps so renderFrames can recycle it once the export ends.
    bitmaps += bitmap
    val scale = videoInfo.width.toFloat() / renderWidth.toFloat()
    // A yPosition outside -1 to 1 throws IllegalArgumentException, which renderFrames' catch
    // handles.
    androidx.media3.common.util.Assertions.checkArgument(-1f <= yPosition && yPosition <= 1f)
    overlays += androidx.media3.effect.BitmapOverlay.createStaticBitmapOverlay(bitmap, androidx.media3.effect.StaticOverlaySettings.Builder().setBackgroundFrameAnchor((Pair.create(0f, yPosition)).first, (Pair.create(0f, yPosition)).second).setOverlayFrameAnchor((androidx.media3.common.OverlaySettings.DEFAULT_OVERLAY_FRAME_ANCHOR).first, (androidx.media3.common.OverlaySettings.DEFAULT_OVERLAY_FRAME_ANCHOR).second).setScale((Pair.create(scale, scale)).first, (Pair.create(scale, scale)).second).build())
}

/**
 * Already-recycled bitmaps are skipped, so repeated calls on the same list recycle each bitmap at
 * most once.
 */
fun recycleBitmaps(bitmaps: ArrayList<Bitmap>) {
    bitmaps.forEach { bitmap ->
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}

/**
 * Throws IllegalStateException at the first failed check. The checks are: an empty file, a
 * duration off by more than a second, no video track, audio left in a muted export, or no
 * decodable frame.
 */
private suspend fun verifyExport(context: Context, file: File, request: VideoEdits) {
    if (file.length() <= 0L) {
        throw IllegalStateException("Empty export")
    }

    val saved = app.media.metadata.fetchVideoInfo(context, Uri.fromFile(file))
    // Example: startMs 2000 and endMs 7000 expect 5000 ms, so any saved duration from 4000 to 6000
    // passes.
    val expected = request.endMs - request.startMs
    if (abs(saved.durationMs - expected) > 1_000L) {
        throw IllegalStateException("Unexpected export duration")
    }

    val extractor = MediaExtractor()
    try {
        extractor.setDataSource(file.absolutePath)
        // A track without a MIME string maps to an empty string, which matches neither prefix.
        val mimeTypes = (0 until extractor.trackCount).map { index ->
            extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME).orEmpty()
        }
        if (mimeTypes.none { it.startsWith("video/") }) {
            throw IllegalStateException("Missing video track")
        }
        if (request.muted && mimeTypes.any { it.startsWith("audio/") }) {
            throw IllegalStateException("Audio was not removed")
        }
    } finally {
        extractor.release()
    }

    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(file.absolutePath)
        // A null frame makes the safe call yield null, which throws. Otherwise the frame only
        // proves the file decodes and is recycled at once.
        retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            ?.recycle()
                ?: throw IllegalStateException("Export cannot be decoded")
    } finally {
        retriever.release()
    }
}
