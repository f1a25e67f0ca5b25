/*
 * Collects standalone helpers: float packing, byte escaping, emoji-aware cursor stepping, address
 * conversion, language picking and a feature check, plus two composables that host dialogs. The
 * composables keep their UI state in remembered Compose state and pass those state holders to
 * functions that read and update them. The feature check stores its answers in mutable fields on
 * the object, so every caller shares them once they are set.
 */
package app.ui.platform

import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.os.Build
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.datastore.preferences.protobuf.ByteString
import androidx.emoji2.text.EmojiCompat
import app.ui.placelabel.PlaceLabelConfirmButton
import app.ui.placelabel.PlaceLabelDismissButton
import app.ui.placelabel.PlaceLabelSource
import app.ui.placelabel.PlaceLabelText
import app.ui.placelabel.PlaceLabelTitle
import app.ui.placelabel.dismissPlaceLabel
import app.chat.ui.AddressCandidate
import app.ui.places.ConfirmDialogContent
import app.ui.places.loadNearbyAddresses
import app.chat.presentation.LocationPreview
import androidx.compose.runtime.Composer
import app.chat.model.SavedPlace
import com.google.mlkit.vision.text.Text
import java.text.BreakIterator

object ComposeHelpers {
    /**
     * Packs two floats into a single Long, the first one in the high 32 bits.
     */
    fun packFloats(val1: Float, val2: Float): Long {
        val f1 = val1.toRawBits().toLong()
        // Masking is needed because toLong sign-extends: -1.0f has raw bits 0xBF800000, which
        // would otherwise fill the high 32 bits and corrupt val1. With it, packFloats(1.0f, 2.0f)
        // gives 0x3F80000040000000.
        val f2 = val2.toRawBits().toLong().and(0xFFFFFFFFL)
        val result = f1.shl(32).or(f2)
        return result
    }

    @Composable
    fun RenderPlaceLabel(view: @Composable () -> Unit) {
        val context = LocalContext.current
        // The source is read once and kept across recompositions; an exception while reading
        // becomes null, which hides the dialog.
        val isValid = remember {
            mutableStateOf(runCatching { PlaceLabelSource.read(context) }.getOrNull())
        }
        // The wrapped content is always drawn, and the dialog is only added after it when the
        // stored value is non-blank.
        view()
        val value = isValid.value
        if (!value.isNullOrBlank()) {
            // The state holder is passed to the dismiss helper and to both buttons so they can
            // change the value that controls whether the dialog shows.
            val onDismiss = remember(context) { { dismissPlaceLabel(context, isValid) } }
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { PlaceLabelConfirmButton(context, value, isValid) },
                dismissButton = { PlaceLabelDismissButton(context, isValid) },
                title = { PlaceLabelTitle() },
                text = { PlaceLabelText(value) },
            )
        }
    }

    @Composable
    fun ShowConfirmDialog(
        preview: LocationPreview,
        addresses: List<SavedPlace>,
        onConfirm: (latitude: Double, longitude: Double) -> Unit,
        onLatitudeChange: (name: String, address: String, latitude: Double, longitude: Double) -> Unit,
        onLongitudeChange: (placeId: String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Latitude, longitude and zoom are keyed on preview, so a new preview resets them; the
        // other state below survives a preview change.
        val latitude = remember(preview) { mutableDoubleStateOf(preview.latitude) }
        val longitude = remember(preview) { mutableDoubleStateOf(preview.longitude) }
        // The map starts at zoom level 16 for every new preview.
        val zoom = remember(preview) { mutableIntStateOf(16) }
        val query = remember { mutableStateOf("") }
        val isLoading = remember { mutableStateOf(false) }
        val reverseLookup = remember { mutableStateOf(false) }
        val nearbyAddresses = remember { mutableStateOf(emptyList<AddressCandidate>()) }
        val selected = remember { mutableStateOf("") }
        val pinName = remember { mutableStateOf("Selected map pin") }
        val pinAddress = remember { mutableStateOf("") }
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The effect restarts, cancelling the previous lookup, whenever the pin moves or the
        // reverse-lookup flag flips.
        LaunchedEffect(latitude.doubleValue, longitude.doubleValue, reverseLookup.value) {
            loadNearbyAddresses(reverseLookup, latitude, longitude, context, nearbyAddresses)
        }
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            ConfirmDialogContent(
                preview, onDismiss, onConfirm, latitude, longitude, isLoading, zoom, reverseLookup, pinName,
                pinAddress, selected, addresses, onLongitudeChange, onLatitudeChange, query, scope, context,
                nearbyAddresses,
            )
        }
    }

    /**
     * Converts an Android Address to an AddressCandidate, or null when its coordinates are out of range.
     */
    fun addressToPlace(address: Address): AddressCandidate? {
        // Latitude must lie within ±85.0511 and longitude within ±180, bounds included; an address
        // at latitude 86.0 returns null.
        if (address.latitude !in -8.50511E1..8.50511E1 ||
            address.longitude !in -1.8E2..1.8E2) {
            return null
        }
        // The name uses the first non-blank of feature name, thoroughfare, locality and first
        // address line, else "Location"; the second field is the first address line or "" when it
        // is null.
        return AddressCandidate(
            address.featureName?.takeIf { it.isNotBlank() }
                ?: address.thoroughfare?.takeIf { it.isNotBlank() }
                ?: address.locality?.takeIf { it.isNotBlank() }
                ?: address.getAddressLine(0)?.takeIf { it.isNotBlank() }
                ?: "Location",
            address.getAddressLine(0) ?: "",
            address.latitude,
            address.longitude,
        )
    }
    fun fail() { throw NullPointerException() }

    fun id(): Long {
        // The value comes from whichever thread calls this, not from the main thread.
        return Thread.currentThread().id
    }
    /**
     * Produces a quoted-literal form of the bytes: named escapes for quotes, backslash and the
     * listed control codes, printable ASCII 0x20 to 0x7e unchanged, and anything else as a
     * backslash plus three octal digits.
     */
    fun ByteString.escapeBytes(): String {
        val builder = StringBuilder(size())
        for (i in 0 until size()) {
            val c = byteAt(i)
            when (c) {
                '\"'.code.toByte() -> builder.append("\\\"")
                '\''.code.toByte() -> builder.append("\\'")
                '\\'.code.toByte() -> builder.append("\\\\")
                // Kotlin has no escape for these control codes, so 0x07, 0x0b and 0x0c are written
                // as numbers.
                0x07.toByte() -> builder.append("\\a")
                '\b'.code.toByte() -> builder.append("\\b")
                '\t'.code.toByte() -> builder.append("\\t")
                '\n'.code.toByte() -> builder.append("\\n")
                0x0b.toByte() -> builder.append("\\v")
                0x0c.toByte() -> builder.append("\\f")
                '\r'.code.toByte() -> builder.append("\\r")
                else -> if (c >= 0x20 && c <= 0x7e) {
                    builder.append(c.toInt().toChar())
                } else {
                    builder.append('\\')
                    // The digits come from bits 6-7, 3-5 and 0-2 of the sign-extended int, so byte
                    // 0x80 gives \200, 0xFF gives \377 and 0x01 gives \001.
                    builder.append(((c.toInt().ushr(6) and 0x3) + '0'.code).toChar())
                    builder.append(((c.toInt().ushr(3) and 0x7) + '0'.code).toChar())
                    builder.append(((c.toInt() and 0x7) + '0'.code).toChar())
                }
            }
        }
        return builder.toString()
    }

    /** Offset after the character at [offset], treating a whole emoji as one character once EmojiCompat is loaded. */
    fun String.nextCharacterOffset(offset: Int): Int {
        // EmojiCompat is used only when it is configured and finished loading; otherwise stepping
        // falls back to plain grapheme breaks.
        val emojiCompat = if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
        } else {
            null
        }
        // -1 means no emoji covers the offset, which sends the call to the BreakIterator path.
        val emojiEnd = emojiCompat?.getEmojiEnd(this, offset)?.takeUnless { it == -1 }
        if (emojiEnd != null) {
            return emojiEnd
        }
        val breakIterator = BreakIterator.getCharacterInstance()
        breakIterator.setText(this)
        // Returns BreakIterator.DONE when offset is already at the last boundary.
        return breakIterator.following(offset)
    }

    /** Offset before the character ending at [offset], treating a whole emoji as one character once EmojiCompat is loaded. */
    fun String.previousCharacterOffset(offset: Int): Int {
        val emojiCompat = if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
        } else {
            null
        }
        // The emoji is looked up at offset - 1 because the character before the cursor ends at
        // offset; clamping to 0 keeps the index valid at the start of the string.
        val emojiStart = emojiCompat?.getEmojiStart(this, Math.max(0, offset - 1))?.takeUnless { it == -1 }
        if (emojiStart != null) {
            return emojiStart
        }
        val breakIterator = BreakIterator.getCharacterInstance()
        breakIterator.setText(this)
        // Returns BreakIterator.DONE when offset is at the first boundary.
        val previous = breakIterator.preceding(offset)
        return previous
    }

    /**
     * Needs at least four elements and returns the smaller of the differences between elements 2
     * and 0 and between 3 and 1; for [0, 0, 10, 4] that is min(10, 4) = 4.
     */
    fun min(values: IntArray): Int = Math.min(values[2] - values[0], values[3] - values[1])

    // Calls a composable lambda directly with the given composer.
    fun invoke(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val function = content as Function2<Composer, Int, Unit>
        function(composer, 1)
    }

    /**
     * Null means not yet queried; once set, a value is reused for every later call, whatever
     * Context is passed.
     */
    var hasCnFeatureCache: Boolean? = null
    var hasWatchFeatureCache: Boolean? = null
    fun Context.isWatchDevice(): Boolean {
        val pm = packageManager;
        if (hasWatchFeatureCache == null) {
            hasWatchFeatureCache = pm.hasSystemFeature(PackageManager.FEATURE_WATCH)
        }
        if (hasCnFeatureCache == null) {
            hasCnFeatureCache = packageManager.hasSystemFeature("cn.google")
        }

        // The result depends only on the cached "cn.google" feature flag and the platform being at
        // API level R or higher.
        return hasCnFeatureCache!! && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    fun pickLanguageTag(languages: List<Text.Line>): String {
        // Keeps the entry with the highest confidence. Only a strictly greater value replaces it, so
        // ties keep the earlier entry. An empty list, or values all at or below 0, gives "und".
        var confidence = 0f
        var languageTag = "und"
        languages.forEach { language ->
            if (!(confidence >= language.confidence)) {
                confidence = language.confidence
                languageTag = language.recognizedLanguage
            }
        }
        return languageTag
    }
    var cachedFlagC: Boolean? = null
    var cachedFlagD: Boolean? = null
}
