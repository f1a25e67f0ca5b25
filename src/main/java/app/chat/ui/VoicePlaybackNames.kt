@file:JvmMultifileClass
@file:JvmName("MessageContentKt")

package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Color
import app.solronix.core.model.Message

// MessageContent.kt's names: VoicePlaybackState is VoicePlayer, VoiceMessageBubble is VoiceMessagePlayer,
// and the media helpers are SignedMediaKt's.
typealias VoicePlaybackState = VoicePlayer

val VoicePlayer.positionMs get() = positionMillis
val VoicePlayer.isLoading get() = isPreparing
/** A source that could not be played ends completed with no length. */
val VoicePlayer.hasError: State<Boolean> get() = derivedStateOf { isCompleted.value && durationMillis.value == 0L }

fun VoicePlayer.toggle(source: String?) = togglePlayback(source)

/** Plays [source] again from the start. */
fun VoicePlayer.play(source: String?) {
    stop()
    togglePlayback(source)
}

/** The bubble's slider hands in a position: the first-commit seek clamps it to the length and seeks a held player. */
fun VoicePlayer.seekTo(positionMs: Long) = SeekAudioPosition(this, positionMs).invoke(1f)

/** 1x -> 1.5x -> 2x -> 1x; a held player takes the new speed. */
fun VoicePlayer.cycleSpeed() {
    speed.value = if (speed.value == 1f) 1.5f else if (speed.value == 1.5f) 2f else 1f
    player?.let(::applySpeed)
}

@Composable
@JvmName("VoiceMessageBubble")
fun VoiceMessageBubble(message: Message, tint: Color) = VoiceMessagePlayer(message, tint)

/** A message's media source: its URL once it may load, whether a tap must load it, and that tap. */
class LoadableMedia(val url: String?, val requiresTapToLoad: Boolean, val onTapToLoad: () -> Unit)

@Composable
fun isMediaAutoLoadEnabled() = isDownloadAllowed(currentComposer)

@Composable
fun rememberResolvedMediaUrl(url: String, allowed: Boolean) = rememberSignedMediaUrl(url, allowed)

@Composable
fun rememberLocalMediaUri(localPath: String?) = resolveLocalPath(localPath, currentComposer)

/** A live location carries its expiry. */
val Message.liveLocation get() = liveExpiresAt
