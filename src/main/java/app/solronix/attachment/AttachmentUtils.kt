/*
 * Resolves a chat message's attachment to a readable local file and supplies the MIME-type and
 * file-name helpers it needs, alongside general-purpose helpers for formatting, collections,
 * matrix layout, text recognition and weighted row or column measurement. An attachment is opened
 * through a DocumentOpener that rememberAttachmentHandler builds, and the AttachmentUtils
 * companion forwards to resolveAttachmentFile with no expected account. That function hashes the
 * account and media fields into a cache directory and picks a source: a usable local file or
 * content URI first, otherwise the repository's media path. It copies the source into the cache
 * unless a non-empty copy is already there. It reads the session's account again after each step
 * and fails if the account changed.
 */
package app.solronix.attachment

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import app.chat.ui.AppComponents
import app.chat.ui.DocumentOpener
import app.chat.ui.AttachmentDownloader
import app.chat.ui.fileName
import app.session.SessionStorage
import app.solronix.core.model.Message
import app.solronix.storage.MessageRepository
import java.io.File
import java.security.MessageDigest
import java.util.AbstractCollection
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
/**
 * Each construct() call returns a new, empty LinkedTreeMap; the companion holds the defaults
 * shared by the attachment helpers below.
 */
class AttachmentUtils : com.google.gson.internal.ObjectConstructor<Any> {
    override fun construct(): Any = com.google.gson.internal.LinkedTreeMap<Any, Any>()

    companion object {
        // Fallback type used when neither the message nor the file extension yields a MIME type.
        val mimeTypeDefault = "*/*"
        // Cap on a cached file name's length, applied in sanitizeFileName and again when
        // resolveAttachmentFile builds the target.
        val fileNameMaxLength = 120

        // The forms DocumentOpener and ShareMediaAction call.
        suspend fun resolveAttachmentFile(context: Context, resolver: MessageRepository, message: Message) =
            app.solronix.attachment.resolveAttachmentFile(context, resolver, message, null)

        // Delegates to the Message extension, so an explicit type on the message wins over the
        // name.
        fun resolveMimeType(message: Message, fileName: String) = message.resolveMimeType(fileName)
    }
}

// The names resolveAttachmentFile reads: the account's session, and the message's media by its own names.
private val AppComponents.sessionStore get() = store
/**
 * The getter calls userId() on every read, so each later "Account changed" check sees the current
 * session rather than a stored copy.
 */
private val SessionStorage.accountId get() = userId()
private val Message.mediaKey get() = remoteId
private val Message.mediaType get() = type.name
private val Message.descriptor get() = mediaUrl
private val Message.localPath get() = localMediaPath

/**
 * Returns normally for any non-null value and throws NullPointerException for null.
 */
fun requireProvidedValue(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

// Rounds away from zero and flips the sign.
fun roundAwayFromZeroNegated(value: Float): Int {
    // Example: 2.3 rounds to 3 and returns -3; -2.3 rounds to -3 and returns 3; 0.0 returns 0.
    return (if (value >= 0f) ceil(value) else floor(value)).toInt() * -1
}

fun Message.resolveMimeType(fileName: String): String {
    // A blank or null MIME type on the message counts as missing and falls through to the
    // extension lookup.
    val explicitMimeType = mimeType?.takeIf { it.isNotBlank() }
    if (explicitMimeType != null) {
        return explicitMimeType
    }

    val extension = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        ?: AttachmentUtils.mimeTypeDefault
}

fun String?.sanitizeFileName(): String {
    // Keeps only the last path segment under either slash style, so a name like "../x" cannot
    // point outside the cache directory; null, empty or whitespace-only input becomes
    // "attachment".
    val name = this?.substringAfterLast('/')?.substringAfterLast('\\')?.trim()?.ifEmpty { "attachment" }
        ?: "attachment"
    // Every character outside ASCII letters, digits, dot, underscore and hyphen becomes "_":
    // "/sdcard/My File (1).jpg" gives "My_File__1_.jpg". The result is cut to 120 characters, and
    // "." or "..", which would name a directory, fall back to "attachment".
    return name
        .replace(Regex("[^A-Za-z0-9._-]"), "_")
        .take(AttachmentUtils.fileNameMaxLength)
        .takeUnless { it == "." || it == ".." }
        ?: "attachment"
}

// Orders NaN after every other value and treats it as equal to itself.
fun compareDoubles(first: Double, second: Double): Int {
    if (first < second) {
        return -1
    }
    if (first > second) {
        return 1
    }
    if (first == second) {
        return 0
    }
    // This point is reached only when at least one value is NaN, because every comparison with NaN
    // is false; a NaN second value makes the first one sort earlier.
    if (!second.isNaN()) {
        return -1
    }
    if (!first.isNaN()) {
        return 1
    }
    return 0
}

/**
 * Returns the first element even when it is null; the default is returned only for an empty
 * collection.
 */
fun firstOrDefault(collection: AbstractCollection<*>, defaultValue: Any?): Any? {
    val iterator = collection.iterator()
    if (iterator.hasNext()) {
        return iterator.next()
    }
    return defaultValue
}

fun lastElement(iterable: Iterable<*>): Any? {
    // Lists are read by index in constant time; an empty list throws NoSuchElementException.
    if (iterable is List<*>) {
        if (iterable.isEmpty()) {
            throw NoSuchElementException()
        }
        return iterable[iterable.size - 1]
    }
    // Any other iterable is walked to its end. The first next() runs before any hasNext() check,
    // so an empty iterable fails there under the Iterator contract.
    val iterator = iterable.iterator()
    var element: Any?
    do {
        element = iterator.next()
    } while (iterator.hasNext())
    return element
}

/**
 * Wraps Kotlin's iterator builder: the block runs lazily, up to each yield, as the caller asks for
 * elements.
 */
fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

// Replaces each "%s" in order; arguments left over are appended in brackets. Converts the arguments in place.
fun lenientFormat(template: String?, vararg args: Any?): String {
    // A null template becomes the text "null" rather than failing.
    val text = template.toString()
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        // Each argument is turned into text once, up front, so the loop below only appends
        // strings; a toString() that throws is logged and shown as a placeholder naming the class
        // and exception.
        values[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val description = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $description", e)
                "<$description threw ${e.javaClass.name}>"
            }
        }
    }
    // The capacity is only a size estimate of 16 characters per argument; the builder grows if
    // needed.
    val builder = StringBuilder(values.size * 16 + text.length)
    var index = 0
    var start = 0
    // Stops when the arguments run out or no "%s" is left, so extra "%s" markers stay in the text
    // as written. Example: ("a %s b", 1, 2) fills the first marker, copies " b", then appends "
    // [2]", giving "a 1 b [2]".
    while (index < values.size) {
        val placeholder = text.indexOf("%s", start)
        if (placeholder == -1) {
            break
        }
        builder.append(text, start, placeholder)
        builder.append(values[index])
        start = placeholder + 2
        index++
    }
    builder.append(text, start, text.length)
    if (index < values.size) {
        builder.append(" [")
        builder.append(values[index])
        for (i in index + 1 until values.size) {
            builder.append(", ")
            builder.append(values[i])
        }
        builder.append(']')
    }
    return builder.toString()
}

@Composable
fun rememberAttachmentHandler(): DocumentOpener {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The repository is looked up once per context through the Hilt entry point rather than on
    // every recomposition.
    val repository = remember(context) {
        (dagger.hilt.EntryPoints.get(context.applicationContext, AppComponents::class.java) as AppComponents).media
    }

    // A new DocumentOpener is built only when the context, repository or composition scope
    // changes.
    return remember(context, repository, scope) {
        DocumentOpener(context, repository, scope)
    }
}

suspend fun resolveAttachmentFile(
    context: Context,
    repository: MessageRepository,
    message: Message,
    accountId: String?,
): File {
    // View-once messages are rejected before any session lookup or file work.
    check(!message.isViewOnce) { "View-once photos cannot be saved or opened externally" }
    val components = dagger.hilt.EntryPoints.get(context.applicationContext, AppComponents::class.java) as AppComponents
    val sessionStore = components.sessionStore
    val currentAccountId = sessionStore.accountId
        ?.takeIf { it.isNotBlank() }
        ?: throw IllegalStateException("Sign in to access this attachment")
    // A null accountId skips this comparison; the companion overload always passes null.
    check(accountId == null || accountId == currentAccountId) { "Account changed" }
    require(currentAccountId.isNotBlank())

    // Falls back to the message id when the message has no remote id.
    val messageKey = message.mediaKey ?: message.id
    // The fields are joined with NUL characters so that neighbouring values cannot run together:
    // ("ab", "c") and ("a", "bc") hash differently. Changing any field moves the attachment to a
    // new cache directory.
    val path = listOf(
        currentAccountId,
        message.mediaType,
        messageKey,
        message.descriptor.orEmpty(),
        message.localPath.orEmpty(),
    ).joinToString("\u0000").toByteArray(Charsets.UTF_8)
    val digest = MessageDigest.getInstance("SHA-256").digest(path)
    // Each digest byte becomes two lowercase hex digits, so the 32-byte SHA-256 digest gives a
    // 64-character directory name.
    val key = digest.joinToString("") { "%02x".format(it) }
    val directory = File(context.cacheDir, "documents/$key")
    directory.mkdirs()
    // Files of the same attachment share one directory and name, so a later call finds an earlier
    // copy and skips the copy step.
    val target = File(directory, message.fileName.sanitizeFileName().take(AttachmentUtils.fileNameMaxLength))

    // Content URIs are used as they are; other local paths only if they point to a non-empty file.
    val localFile = message.localPath
        ?.let { path ->
            val candidate = when {
                // A content URI is returned as the source without checking, because it cannot be
                // opened as a File.
                path.startsWith("content://") -> return@let path

                path.startsWith("file://") -> Uri.parse(path).path.orEmpty()

                else -> path
            }
            // Empty or missing local files are ignored so that the repository path is tried
            // instead.
            File(candidate).takeIf { it.isFile && it.length() > 0L }?.path
        }
    // When neither the local path nor the repository gives a source, the call fails with "This
    // attachment isn't available".
    val source = localFile ?: repository.mediaPath(message.descriptor)
        ?: throw IllegalStateException("This attachment isn't available")
    // Repeated after each step that may suspend or take time, so that a sign-out or account switch
    // during the work fails the call instead of handing another account's file back.
    check(currentAccountId == sessionStore.accountId) { "Account changed" }
    // A linked source (not a content Uri) is fetched into the target first; the copy below then keeps it.
    if ("://" in source && !source.startsWith("content://")) AttachmentDownloader(target, directory, source, context, currentAccountId, sessionStore)()
    withContext(Dispatchers.IO) {
        // Copies only when the target is missing or empty, so an existing cached copy is reused as
        // it is.
        if (!target.isFile || target.length() <= 0L) {
            val input = if (source.startsWith("content://")) {
                context.contentResolver.openInputStream(Uri.parse(source))
            } else {
                File(source).inputStream()
            }
            // A null stream from the content resolver is reported as an unavailable attachment;
            // use closes the input stream whether or not the copy succeeds.
            checkNotNull(input) { "This attachment isn't available" }.use { stream ->
                try {
                    target.outputStream().use { stream.copyTo(it) }
                } catch (e: Exception) {
                    // The partial file is deleted because a non-empty target would later be
                    // treated as a finished copy and reused.
                    target.delete()
                    throw e
                }
            }
        }
        check(currentAccountId == sessionStore.accountId) { "Account changed" }
    }
    check(currentAccountId == sessionStore.accountId) { "Account changed" }
    return target
}

// Loads a 4x4 value array into the 3x3 matrix; the first nine values are restored afterwards.
fun setFromValues4x4(matrix: Matrix, values: FloatArray) {
    // The values array needs at least 16 entries, read as a 4x4 matrix stored column by column.
    // Only the x, y and w rows and columns are loaded; the z row and column are dropped.
    val v0 = values[0]
    val v1 = values[1]
    val v2 = values[2]
    val v3 = values[3]
    val v4 = values[4]
    val v5 = values[5]
    val v6 = values[6]
    val v7 = values[7]
    val v8 = values[8]
    val v12 = values[12]
    val v13 = values[13]
    val v15 = values[15]
    values[0] = v0
    // The array's first nine slots are reused as the 3x3 input so that no new array is allocated:
    // the translation at indexes 12 and 13 lands in the 3x3 translate slots 2 and 5.
    values[1] = v4
    values[2] = v12
    values[3] = v1
    values[4] = v5
    values[5] = v13
    values[6] = v3
    values[7] = v7
    values[8] = v15
    matrix.setValues(values)
    // Restoring the first nine slots leaves the caller's array as it was; slots 9 to 15 are never
    // written.
    values[0] = v0
    values[1] = v1
    values[2] = v2
    values[3] = v3
    values[4] = v4
    values[5] = v5
    values[6] = v6
    values[7] = v7
    values[8] = v8
}

// Writes the 3x3 matrix into a 4x4 value array.
fun getValues4x4(matrix: Matrix, values: FloatArray) {
    // The array needs at least 16 entries; the platform writes the nine 3x3 values into the first
    // slots, which are saved before being moved.
    matrix.getValues(values)
    val v0 = values[0]
    val v1 = values[1]
    val v2 = values[2]
    val v3 = values[3]
    val v4 = values[4]
    val v5 = values[5]
    val v6 = values[6]
    val v7 = values[7]
    val v8 = values[8]
    // Lays the 3x3 out column by column as a 4x4 and sets the z row and column to identity, with 1
    // at index 10: translate x and y go to indexes 12 and 13, and the perspective terms go to 3, 7
    // and 15.
    values[0] = v0
    values[1] = v3
    values[2] = 0f
    values[3] = v6
    values[4] = v1
    values[5] = v4
    values[6] = 0f
    values[7] = v7
    values[8] = 0f
    values[9] = 0f
    values[10] = 1f
    values[11] = 0f
    values[12] = v2
    values[13] = v5
    values[14] = 0f
    values[15] = v8
}

// Removes matching elements after `to`, then every element from `from` up to `to`.
fun removeRemainingMatches(list: MutableList<Any?>, predicate: com.google.common.base.Predicate<Any?>, from: Int, to: Int) {
    // Walks from the end downward so that removals never shift an index still to be visited. The
    // element at `to` is never removed.
    for (index in list.size - 1 downTo to + 1) {
        if (predicate.apply(list[index])) {
            list.removeAt(index)
        }
    }
    // Runs after the tail pass, whose removals lie above `to` and so leave these indexes
    // unchanged. Example: [a,b,c,d,e] with from=1, to=3 and e matching gives [a,d].
    for (index in to - 1 downTo from) {
        list.removeAt(index)
    }
}

/**
 * Creates a new client from the given options on each call.
 */
fun createRecognizer(options: TextRecognizerOptionsInterface): TextRecognizer {
    // The served client sets up the recognizer, its executor and logging from the options.
    return TextRecognition.getClient(options)
}

// Measures children without weight first, then splits the remaining main axis space among weighted children.
fun measureWithWeights(
    policy: WeightedMeasurePolicy,
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
    arrangementSpacing: Int,
    measureScope: MeasureScope,
    measurables: List<*>,
    placeables: Array<Placeable?>,
    startIndex: Int,
    endIndex: Int,
    crossAxisOffset: IntArray?,
    currentLineIndex: Int,
): MeasureResult {
    // The spacing is widened to Long so that the spacing total and the remaining-space arithmetic
    // below are done in Long.
    val arrangementSpacingPx = arrangementSpacing.toLong()
    // Only children in [startIndex, endIndex) are measured; childrenMainAxisSize and
    // mainAxisPositions are indexed relative to startIndex.
    val subSize = endIndex - startIndex
    val childrenMainAxisSize = IntArray(subSize)
    var totalWeight = 0f
    var weightChildrenCount = 0
    var fixedSpace = 0
    var spaceAfterLastNoWeight = 0
    var crossAxisSpace = 0
    for (i in startIndex until endIndex) {
        val child = measurables[i] as Measurable
        val weight = policy.weightOf(child)
        // A weight above zero marks a child to be sized in the second pass; every other child is
        // measured now.
        if (weight > 0f) {
            totalWeight += weight
            weightChildrenCount++
        } else {
            val remaining = mainAxisMax - fixedSpace
            // A placeable already in the array is reused instead of measuring again. The maximum
            // is the space not yet used, stays unbounded when the parent is unbounded, and is
            // clamped at 0 once space runs out.
            val placeable = placeables[i] ?: child.measure(
                androidx.compose.ui.unit.Constraints(policy.constraints(
                    0,
                    if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else if (remaining < 0) 0 else remaining,
                    crossAxisMax,
                    false,
                ))
            )
            val mainAxisSize = policy.mainAxisSize(placeable)
            val crossAxisSize = policy.crossAxisSize(placeable)
            childrenMainAxisSize[i - startIndex] = mainAxisSize
            var available = remaining - mainAxisSize
            if (available < 0) {
                available = 0
            }
            // The gap after a fixed child is capped at the space still free, and the last gap is
            // remembered so that it can be taken back when no weighted child follows.
            spaceAfterLastNoWeight = min(arrangementSpacing, available)
            fixedSpace += mainAxisSize + spaceAfterLastNoWeight
            crossAxisSpace = max(crossAxisSpace, crossAxisSize)
            placeables[i] = placeable
        }
    }
    val weightedSpace: Int
    if (weightChildrenCount == 0) {
        fixedSpace -= spaceAfterLastNoWeight
        weightedSpace = 0
    } else {
        // With a bounded parent the weighted children fill up to the maximum; with an unbounded
        // parent they share only what is left of the minimum.
        val targetSpace = if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin
        val arrangementSpacingTotal = (weightChildrenCount - 1) * arrangementSpacingPx
        var remainingToTarget = targetSpace - fixedSpace - arrangementSpacingTotal
        if (remainingToTarget < 0L) {
            remainingToTarget = 0L
        }
        // Space per unit of weight. Example: 100px shared by weights 1, 1 and 1 gives 33.33 each,
        // which rounds to 33 three times and leaves a remainder of 1.
        val weightUnitSpace = remainingToTarget / totalWeight
        var remainder = remainingToTarget
        // Loops over every child, but children with zero weight add a rounded size of 0, so only
        // weighted shares reduce the remainder. A failure is rethrown with the intermediate values
        // added and the original as cause.
        for (i in startIndex until endIndex) {
            val itemWeight = policy.weightOf(measurables[i] as Measurable)
            val weightedSize = weightUnitSpace * itemWeight
            try {
                remainder -= Math.round(weightedSize).toLong()
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException(
                    "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/297974033 mainAxisMax " +
                        mainAxisMax + "mainAxisMin " + mainAxisMin + "targetSpace " + targetSpace +
                        "arrangementSpacingPx " + arrangementSpacingPx + "weightChildrenCount " +
                        weightChildrenCount + "fixedSpace " + fixedSpace + "arrangementSpacingTotal " +
                        arrangementSpacingTotal + "remainingToTarget " + remainingToTarget + "totalWeight " +
                        totalWeight + "weightUnitSpace " + weightUnitSpace + "itemWeight " + itemWeight +
                        "weightedSize " + weightedSize
                ).initCause(e)
            }
        }
        // In this pass every child left without a placeable is a weighted one, because the first
        // pass filled all the others.
        var weightedChildrenSize = 0
        for (i in startIndex until endIndex) {
            if (placeables[i] == null) {
                val child = measurables[i] as Measurable
                val weight = policy.weightOf(child)
                check(weight > 0f) { "All weights <= 0 should have placeables" }
                // The rounding remainder is handed out one pixel at a time to successive weighted
                // children. In the example above the first child gets 34. With 101px and weights 1
                // and 1, each share of 50.5 rounds to 51, the remainder is -1, and the first child
                // gets 50.
                val remainderUnit = java.lang.Long.signum(remainder)
                remainder -= remainderUnit.toLong()
                val weightedSize = weightUnitSpace * weight
                // Clamped so that a negative remainder unit never gives a negative size.
                val childMainAxisSize = max(0, Math.round(weightedSize) + remainderUnit)
                val childConstraints: Long
                try {
                    val fill = policy.fills(child)
                    // A filling child is given an exact size (minimum equal to maximum); any other
                    // weighted child may come out smaller than its share.
                    val childMainAxisMin = if (fill && childMainAxisSize != Int.MAX_VALUE) childMainAxisSize else 0
                    childConstraints = policy.constraints(childMainAxisMin, childMainAxisSize, crossAxisMax, true)
                } catch (e: IllegalArgumentException) {
                    throw IllegalArgumentException(
                        "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/300280216 mainAxisMax " +
                            mainAxisMax + "mainAxisMin " + mainAxisMin + "targetSpace " + targetSpace +
                            "arrangementSpacingPx " + arrangementSpacingPx + "weightChildrenCount " +
                            weightChildrenCount + "fixedSpace " + fixedSpace + "arrangementSpacingTotal " +
                            arrangementSpacingTotal + "remainingToTarget " + remainingToTarget + "totalWeight " +
                            totalWeight + "weightUnitSpace " + weightUnitSpace + "weight " + weight +
                            "weightedSize " + weightedSize + "crossAxisDesiredSize nullremainderUnit " +
                            remainderUnit + "childMainAxisSize " + childMainAxisSize
                    ).initCause(e)
                }
                val placeable = child.measure(androidx.compose.ui.unit.Constraints(childConstraints))
                val mainAxisSize = policy.mainAxisSize(placeable)
                val crossAxisSize = policy.crossAxisSize(placeable)
                childrenMainAxisSize[i - startIndex] = mainAxisSize
                weightedChildrenSize += mainAxisSize
                crossAxisSpace = max(crossAxisSpace, crossAxisSize)
                placeables[i] = placeable
            }
        }
        // The weighted children and their gaps are kept between 0 and whatever main-axis space is
        // left after the fixed children.
        weightedSpace = (weightedChildrenSize + arrangementSpacingTotal).toInt().coerceIn(0, mainAxisMax - fixedSpace)
    }
    val mainAxisSize = fixedSpace + weightedSpace
    // The final size is never negative and never below the parent's minimum, even when the
    // children are smaller.
    val mainAxisLayoutSize = max(if (mainAxisSize < 0) 0 else mainAxisSize, mainAxisMin)
    // The cross size is the larger of the tallest child and the parent's minimum.
    val crossAxisLayoutSize = max(crossAxisSpace, max(crossAxisMin, 0))
    val mainAxisPositions = IntArray(subSize) { 0 }
    // The policy writes each child's offset into mainAxisPositions from the final size and the
    // measured child sizes; place then uses those offsets.
    policy.arrange(mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions, measureScope)
    return policy.place(
        placeables,
        measureScope,
        mainAxisPositions,
        mainAxisLayoutSize,
        crossAxisLayoutSize,
        crossAxisOffset,
        currentLineIndex,
        startIndex,
        endIndex,
    )
}

// What measureWithWeights asks of a row or column: foundation layout keeps its own measure policy and weight
// parent data internal, so the layout that calls it hands in its axis rules, weights, arrangement and placement.
interface WeightedMeasurePolicy {
    /**
     * Returns packed constraints that measureWithWeights wraps in Constraints. isPrioritizing is
     * false for fixed children and true for weighted ones.
     */
    fun constraints(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, isPrioritizing: Boolean): Long
    fun mainAxisSize(placeable: Placeable): Int
    fun crossAxisSize(placeable: Placeable): Int
    /**
     * A result above zero makes the child weighted; zero or less means it is measured first at its
     * own size.
     */
    fun weightOf(measurable: Measurable): Float
    /**
     * True makes a weighted child take exactly its share instead of up to it.
     */
    fun fills(measurable: Measurable): Boolean
    fun arrange(mainAxisLayoutSize: Int, childrenMainAxisSize: IntArray, mainAxisPositions: IntArray, measureScope: MeasureScope)
    /**
     * Receives the whole placeables array together with the range, so it must place only the
     * entries from startIndex to endIndex.
     */
    fun place(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffset: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int,
    ): MeasureResult
}
