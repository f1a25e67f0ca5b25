package app.chat.presentation

import android.media.MediaMetadataRetriever
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ChatViewModel {

    private suspend fun deleteForMeCoroutine(message: Message) {
        remoteChatService.fetchChannel(message.id)
    }

    private suspend fun sendMediaCoroutine(uri: android.net.Uri, previousSession: String, previousSession2: String) {
        val session = sessionState.value
        val resolved = withContext(kotlinx.coroutines.Dispatchers.IO) { resolveMedia(uri) }
        if (resolved == null) {
            errorMessage.value = "Couldn't read the selected file."
            return
        }
        // Any value other than the three listed falls back to FILE.
        val chosen = when (previousSession) {
            "image" -> MessageType.IMAGE
            "video" -> MessageType.VIDEO
            "audio" -> MessageType.AUDIO
            else -> MessageType.FILE
        }
        val resolved2 = resolved
        // The limit is checked on the unprocessed size, before any image processing.
        if (resolved2.third > chosen.maxBytes()) {
            val label = chosen.label()
            val mb = chosen.maxMb()
            errorMessage.value = "This ${label} is too large. Maximum size is ${mb} MB."
            return
        }
        val optimized = if (chosen == MessageType.IMAGE) {
            withContext(kotlinx.coroutines.Dispatchers.IO) { processImage(resolved) }
        } else {
            resolved
        }
        val duration = if (chosen == MessageType.VIDEO || chosen == MessageType.AUDIO) {
            withContext(kotlinx.coroutines.Dispatchers.IO) {
                val path = optimized.first
                // If the metadata can't be read, the duration becomes null instead of failing the
                // send. The retriever is released either way.
                runCatching {
                    MediaMetadataRetriever().let { retriever ->
                        try {
                            retriever.setDataSource(path)
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                        } finally {
                            retriever.release()
                        }
                    }
                }.getOrNull()
            }
        } else {
            null
        }
        // 600,000 ms is 10 minutes. A null duration counts as 0, so a video whose length can't be
        // read is let through.
        if (chosen == MessageType.VIDEO && (duration ?: 0L) > 600_000L) {
            errorMessage.value = "This video is too long. Maximum duration is 10 minutes."
            return
        }
        val optimized2 = optimized
        val requestId = previousSession2
        val result = messageService.sendMessage(
            conversationId = conversationId,
            currentUserId = currentUserId(),
            displayName = session?.displayName,
            body = captionState.value,
            mediaPayload = optimized2.first,
            mediaType = optimized2.second,
            mediaSizeBytes = optimized2.third,
            type = chosen,
            durationMs = duration,
            requestId = requestId
        )
        // Only a failure changes errorMessage. On success it is left as it was.
        if (result is LoadState.Failure) {
            errorMessage.value = ErrorMapper.toMessage(result.error)
        }
    }

    private suspend fun voiceRecordingCoroutine() {
        val startedAt = System.currentTimeMillis()
        val levels = ArrayDeque<Float>()
        // isActive is re-read on every pass, so the loop ends within about 100 ms of recording
        // stopping.
        while (recordingState.value.isActive) {
            val activeRecorder = recorder
            val normalized = activeRecorder?.let { recorderInstance ->
                val rawAmplitude = runCatching { recorderInstance.maxAmplitude }.getOrDefault(0)
                if (rawAmplitude <= 0) {
                    0f
                } else {
                    // maxAmplitude tops out at 32,767. The square root lifts quiet input, so 8,192
                    // gives 0.25 and then 0.5.
                    kotlin.math.sqrt((rawAmplitude / 32_767.0).coerceIn(0.0, 1.0)).toFloat().coerceIn(0f, 1f)
                }
            } ?: 0f
            levels.addLast(normalized)
            // Keeps only the latest 48 samples. At one sample per 100 ms, that is about 4.8
            // seconds of waveform.
            while (levels.size > 48) {
                levels.removeFirst()
            }
            recordingState.value = RecordingState(
                elapsedMs = System.currentTimeMillis() - startedAt,
                levels = levels.toList(),
                isActive = recordingState.value.isActive
            )
            delay(100)
        }
    }
}
