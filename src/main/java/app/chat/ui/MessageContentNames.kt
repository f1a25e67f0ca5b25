/*
 * Gives the message-content composables the short names they call, each forwarding to code defined
 * under another name. It has three enums: media display state, media kind with label and icon, and
 * call outcome with label. There are extension properties and functions that reroute to other
 * members or top-level functions, and @Composable pass-throughs that forward their arguments in
 * the same order. None of it keeps state of its own.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.solronix.core.model.Message
import providers.LinkPreview

// Names the MessageContent* pieces (and AttachmentMessageCard) call for things written elsewhere under other names.

/** Display state of a message's media; the upload-side names stand for the same five values. */
enum class UploadState2 {
    COMPLETED, UPLOADING, FAILED, NOT_DOWNLOADED, DOWNLOADING;

    companion object {
        /**
         * These four are the same instances as the entries they name, so NONE == COMPLETED is
         * true. A when over both NONE and COMPLETED only ever reaches the first branch. values()
         * still lists five entries.
         */
        val NONE = COMPLETED
        val UPLOAD_FAILED = FAILED
        val GATED = NOT_DOWNLOADED
        val RESOLVING = DOWNLOADING
    }
}

/**
 * label is the display text; icon is the Material filled vector shown beside it.
 */
enum class MediaKind(val label: String, val icon: ImageVector) {
    PHOTO("Photo", Icons.Filled.Image), VIDEO("Video", Icons.Filled.Videocam), FILE("File", Icons.Filled.InsertDriveFile)
}
/**
 * AttachmentKind is the same type, so values flow between both names without conversion.
 */
typealias AttachmentKind = MediaKind

/** A call event's outcome as its body text names it. */
enum class CallOutcome(val label: String) {
    ANSWERED("Answered"), MISSED("Missed"), DECLINED("Declined"), FAILED("Failed"), CANCELLED("Cancelled"), BUSY("Busy")
}
typealias CallStatus2 = CallOutcome

/**
 * This has three arguments, so it resolves to the top-level uploadState, with the message passed
 * first.
 */
fun Message.uploadState(showPendingSpinner: Boolean, allowRetryWhenNotFailed: Boolean) =
    uploadState(this, showPendingSpinner, allowRetryWhenNotFailed)

/**
 * Forwards to the top-level formatSize taking the Long, not to itself.
 */
fun Long.formatSize() = formatSize(this)

/** Poll votes are kept in the reactions under "opt:<index>" (VotePollLambda). */
fun Message.votes(): Map<Int, List<String>> =
    reactions.filterKeys { it.startsWith("opt:") }.mapKeys { it.key.removePrefix("opt:").toInt() }

/** A video's preview falls back to its thumbnail. */
val Message.fallbackUrl get() = thumbnailUrl

val LoadableMedia.retryable get() = requiresTapToLoad
/**
 * This returns onTapToLoad itself rather than calling it; a caller must invoke the result to
 * request loading.
 */
val LoadableMedia.requestLoad get() = onTapToLoad

@Composable
fun autoLoadImages() = isMediaAutoLoadEnabled()

/**
 * Both flags pass straight through; allowed decides whether the remembered helper resolves the
 * URL.
 */
@Composable
fun resolveImageUrl(url: String, allowed: Boolean) = rememberResolvedMediaUrl(url, allowed)

@Composable
fun resolveLocalPath(localPath: String?) = rememberLocalMediaUri(localPath)

@Composable
fun MapPreview(latitude: Double, longitude: Double, zoom: Int, onFingerprintCaptured: ((Double, Double) -> Unit)?, modifier: Modifier) =
    LocationMap(latitude, longitude, zoom, onFingerprintCaptured, modifier)

/**
 * The coordinates may be null and are handed on as they are. The action is built with true first
 * and is run at once instead of being kept.
 */
fun openLocationInMaps(context: Context, latitude: Double?, longitude: Double?) {
    OpenMapIntentAction(true, latitude, longitude, context).invoke()
}

/** Opens [url] in whatever app views web links. */
fun buildCustomTabOpenAction(context: Context, url: String): () -> Unit = {
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

@Composable
fun SelectionCheckbox(selected: Boolean) = SelectionIndicator(selected)

@Composable
fun QuotedMessage(message: Message, accentColor: Color, onClick: () -> Unit) = MessageBubble(message, accentColor, onClick)

@Composable
fun MessageReactions(message: Message, userId: String, onTap: (String) -> Unit) = ReactionSummary(message, userId, onTap)

/**
 * This is a plain function over Message, not a composable, so it can be called outside
 * composition.
 */
fun previewText(message: Message) = message.toPreviewText()

@Composable
fun MessageTextContent(
    message: Message, text: Color, isMine: Boolean, onOpen: (Message) -> Unit, onRetry: () -> Unit, pollText: String,
    onVote: (Message, Int) -> Unit, onEdit: (Message) -> Unit, onCallAction: (Boolean) -> Unit, preview: LinkPreview?, onLink: (String) -> Unit,
) = MessageContent(message, text, isMine, onOpen, onRetry, pollText, onVote, onEdit, onCallAction, preview, onLink)
