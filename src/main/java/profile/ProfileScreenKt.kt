@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")
@file:JvmName("ProfileScreenKt")

package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.border
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import app.solronix.core.model.AccountPrivacy
import app.solronix.core.model.PrivacyAudience
import app.solronix.core.model.User
import common.PlayerViewBinder
import components.AppScaffold
import components.UserAvatar
import designsystem.AppColors
import app.ui.window.Dimens
import extras.ProfileExtras
import androidx.compose.foundation.layout.RowScopeInstance
import java.util.Locale
import media.PickResultHandler
import media.VideoViewFactory
import observers.PlayerLifecycleEffect
import picker.MediaResultHandler
import toolbar.ProfileTopBarActions
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.filled.Check
const val DefaultSelection: Int = 0

@JvmField
val ProGold: Long = androidx.compose.ui.graphics.Color(4294288931L)

@JvmField
val AccentPurple: Long = androidx.compose.ui.graphics.Color(4286470082L)

@JvmField
val AccentTeal: Long = androidx.compose.ui.graphics.Color(4278224247L)

@JvmField
val AccentAmber: Long = androidx.compose.ui.graphics.Color(4288308992L)

@JvmField
val AccentBlue: Long = androidx.compose.ui.graphics.Color(4281303277L)

@JvmField
val AccentGreen: Long = androidx.compose.ui.graphics.Color(4278232657L)

private val AccentRed: Long = androidx.compose.ui.graphics.Color(4293613399L)

/**
 * The body is bypassed only when the caller passes 0; the restart lambda below passes 1, so a
 * restarted call always redraws the icon.
 */
fun SecondaryIcon(changed: Int, parent: androidx.compose.runtime.Composer) {
    val composer = parent.startRestartGroup(862321908)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val icon = Icons.AutoMirrored.Filled.KeyboardArrowRight
        val tint = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurfaceVariant
        composebridge.ComposeBridge.icon(icon, null, androidx.compose.ui.Modifier.size(Dimens.iconMd), tint.value.toLong(), composer, 48, 0)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int -> SecondaryIcon(changed or 1, restartComposer) }
    }
}

/**
 * Card showing the completeness percentage, a progress bar and two privacy chips. Every chip opens
 * the same onPrivacy callback.
 */
fun ProfileCompletenessCard(
    percent: Int,
    privacy: AccountPrivacy,
    onPrivacy: kotlin.Function0<kotlin.Unit>,
    parent: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composer = parent.startRestartGroup(-383653489)
    val flags = changed or (if (composer.changed(percent)) 4 else 2) or (if (composer.changedInstance(privacy)) 32 else 16) or
        (if (composer.changedInstance(onPrivacy)) 256 else 128)
    // Each argument has a three-bit group that holds 4 when its probe returns true and 2
    // otherwise. The body is bypassed only when all three groups hold 2 and bit 0 is clear: 0x93
    // covers bits 0, 1, 4 and 7, and 146 = 2 + 16 + 128.
    if ((flags and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.ui.Modifier
        val fillWidth = modifier.fillMaxWidth(1.0f)
        val horizontalPadding = Dimens.spaceXl
        val clipped = (fillWidth.padding(horizontalPadding, 0.0.dp)).clip(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(16f)))
        val colorsLocal = androidx.compose.material3.LocalColorScheme
        val cardModifier = clipped.background((composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).surfaceVariant, androidx.compose.ui.graphics.RectangleShape).padding(horizontalPadding)
        val columnPolicy = composebridge.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = (composer).materialize(cardModifier)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnModifier, setModifier)
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val rowPolicy = composebridge.ComposeBridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = (composer).materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowModifier, setModifier)
        val typographyLocal = androidx.compose.material3.LocalTypography
        val titleStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).titleSmall
        val titleColor = (composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).onSurface
        val semiBold = androidx.compose.ui.text.font.FontWeight.Medium
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        composebridge.ComposeBridge.text(
            "Profile completeness", LayoutWeightElement(1.0f, true), titleColor.value.toLong(), 0L, null, semiBold, null, 0L, null,
            0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65496,
        )
        // For percent 80 this reads "80%". The value is printed as given, with no clamping.
        val percentText = "$percent%"
        val percentStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).titleMedium
        val bold = androidx.compose.ui.text.font.FontWeight.SemiBold
        composebridge.ComposeBridge.text(
            percentText, null, (composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).primary.value.toLong(), 0L, null, bold, null, 0L, null, 0L, 0, false, 0,
            0, percentStyle, composer, 196608, 0, 65498,
        )
        composer.endNode()
        val smallSpace = Dimens.spaceXs
        composebridge.ComposeBridge.spacer(modifier.height(smallSpace), composer, 0)
        val hintStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).bodySmall
        composebridge.ComposeBridge.text(
            "Add a bio, photo, and links to make your profile feel complete.", null,
            (composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle,
            composer, 6, 0, 65530,
        )
        val largeSpace = Dimens.spaceLg
        composebridge.ComposeBridge.spacer(modifier.height(largeSpace), composer, 0)
        composer.startReplaceGroup(-85985500)
        // A group value of 4 means percent's probe fired. In that case the progress lambda is
        // rebuilt so it does not keep returning the old value.
        val percentChanged = (flags and 0xe) == 4
        var progressSlot = composer.rememberedValue()
        if (percentChanged || progressSlot == androidx.compose.runtime.Composer.Empty) {
            // Maps the percentage to the bar fraction, e.g. 80 becomes 0.8. Nothing clamps it, so
            // values below 0 or above 100 reach the bar unchanged.
            progressSlot = { percent / 100f }
            composer.updateRememberedValue(progressSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val progress = progressSlot as kotlin.Function0<Float>
        composer.endReplaceGroup()
        composebridge.ComposeBridge.linearProgressIndicator(progress, (modifier.fillMaxWidth(1.0f).height(8.dp)).clip(androidx.compose.foundation.shape.CircleShape), ((composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).primary).value.toLong(), (((composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).outline).copy(alpha = 0.3f)).value.toLong(), composer)
        composebridge.ComposeBridge.spacer(modifier.height(largeSpace), composer, 0)
        composebridge.ComposeBridge.flowRow(modifier.fillMaxWidth(1.0f), androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(Dimens.spaceMd)), androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(smallSpace)), 0, 0, null, androidx.compose.runtime.internal.composableLambda(composer, 715251220, true, object : kotlin.Function3<androidx.compose.foundation.layout.FlowRowScope, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
                override fun invoke(scope: androidx.compose.foundation.layout.FlowRowScope, rowComposer: androidx.compose.runtime.Composer, rowChanged: Int): kotlin.Unit {
                    if ((rowChanged and 0x11) == 16 && rowComposer.skipping) {
                        rowComposer.skipToGroupEnd()
                    } else {
                        // SAME_AS_LAST_SEEN is resolved to the last-seen audience's label. For
                        // example, if lastSeen is set to some audience, the chip prints that
                        // audience rather than a "same as" entry.
                        val online = privacy.onlineVisibility
                        val onlineText = "Online visibility: " +
                            (if (online == PrivacyAudience.SAME_AS_LAST_SEEN) privacy.lastSeen else online).label
                        PrivacyChip(onlineText, onPrivacy, rowComposer, 0)
                        PrivacyChip("Friend list: " + privacy.friendList.label, onPrivacy, rowComposer, 0)
                    }
                    return Unit
                }
            }), composer, 1572870, 56)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart call ORs 1 into changed. This sets bit 0, which fails the bypass check
        // above, so the body runs again with the captured arguments.
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            ProfileCompletenessCard(percent, privacy, onPrivacy, restartComposer, changed or 1)
        }
    }
}

/**
 * Fills the header area with the cover video, the cover image, or only the background color when
 * neither URL is usable. onOpenCover gets the URL plus true for video and false for image.
 */
fun ProfileCover(
    coverUrl: String?,
    coverVideoUrl: String?,
    onOpenCover: kotlin.Function2<in String, in Boolean, kotlin.Unit>,
    height: Float,
    parent: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composer = parent.startRestartGroup(-101919492)
    var flags: Int
    // Only groups the caller left at 0 are probed here. A caller that presets a group, as
    // ProfileHeader does for onOpenCover, has its bits taken as given.
    if ((changed and 6) == 0) {
        flags = (if (composer.changed(coverUrl)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(coverVideoUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.changedInstance(onOpenCover)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.changed(height)) 2048 else 1024)
    }
    // The mask 0x493 covers bit 0 and the low bit of each of the four groups. 1170 = 2 + 16 + 128
    // + 1024, meaning every group reads "not changed".
    if ((flags and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val tagged = (androidx.compose.ui.Modifier::testTag)(
            (androidx.compose.ui.Modifier::clipToBounds)(
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f).height(height),
            ),
            "profile-cover",
        )
        val colorsLocal = androidx.compose.material3.LocalColorScheme
        val background = tagged.background((composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).primaryContainer, androidx.compose.ui.graphics.RectangleShape)
        val topStart = androidx.compose.ui.Alignment.TopStart
        val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = (composer).materialize(background)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxLocals, setLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            composer.updateRememberedValue(boxHash); composer.apply(boxHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxModifier, setModifier)
        // A set cover video wins; a cover URL that points at a video file is played as one too.
        val videoUrl: String? = if (coverVideoUrl != null && !(coverVideoUrl).isBlank()) {
            coverVideoUrl
        } else if (coverUrl != null && !(coverUrl).isBlank() && isVideoUrl(coverUrl)) {
            coverUrl
        } else {
            null
        }
        // The image path requires a coverUrl that is not a video. When a separate cover video is
        // set and coverUrl is an image, only the video is shown.
        val imageUrl: String? =
            if (coverUrl != null && !(coverUrl).isBlank() && !isVideoUrl(coverUrl)) coverUrl else null
        // Neither branch is taken when both URLs are null, fail the o0 check, or coverUrl is a
        // video while coverVideoUrl is absent. In that case the last branch leaves just the
        // colored box.
        val empty = androidx.compose.runtime.Composer.Empty
        if (videoUrl != null) {
            composer.startReplaceGroup(-2099668510)
            composer.startMovableGroup(-1867773877, videoUrl)
            composer.startReplaceGroup(-1867771753)
            val invalid = ((flags and 0x380) == 256) or composer.changed(videoUrl)
            var openVideo = composer.rememberedValue()
            if (invalid || openVideo == empty) {
                openVideo = { onOpenCover.invoke(videoUrl, true) }
                composer.updateRememberedValue(openVideo)
            }
            @Suppress("UNCHECKED_CAST")
            val onOpenVideo = openVideo as kotlin.Function0<kotlin.Unit>
            composer.endReplaceGroup()
            CoverVideoPlayer(videoUrl, onOpenVideo, composer, 0)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else if (imageUrl != null) {
            composer.startReplaceGroup(-1867769012)
            val fill: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
            composer.startReplaceGroup(-1867766152)
            val invalid = ((flags and 0x380) == 256) or composer.changed(imageUrl)
            var openImage = composer.rememberedValue()
            if (invalid || openImage == empty) {
                openImage = { onOpenCover.invoke(imageUrl, false) }
                composer.updateRememberedValue(openImage)
            }
            @Suppress("UNCHECKED_CAST")
            val onOpenImage = openImage as kotlin.Function0<kotlin.Unit>
            composer.endReplaceGroup()
            val clickable = fill.clickable(onClick = onOpenImage)
            val imageBoxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
            val imageBoxHash = composer.compoundKeyHash
            val imageBoxLocals = composer.currentCompositionLocalMap
            val imageBoxModifier = (composer).materialize(clickable)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(imageBoxPolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(imageBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != imageBoxHash) {
                composer.updateRememberedValue(imageBoxHash); composer.apply(imageBoxHash, setHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(imageBoxModifier, setModifier)
            val crop = androidx.compose.ui.layout.ContentScale.Crop
            // Placeholder and failure paint the same surface color as the box. A cover image that
            // never loads therefore looks the same as having no cover.
            val placeholder = androidx.compose.ui.graphics.painter.ColorPainter((composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).primaryContainer)
            val failure = androidx.compose.ui.graphics.painter.ColorPainter((composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).primaryContainer)
            composer.startReplaceableGroup(1693837359)
            val center = androidx.compose.ui.Alignment.Center
            composer.startReplaceableGroup(-1481548872)
            composebridge.ComposeBridge.asyncImage(imageUrl, "Profile cover", fill, placeholder, failure, center, crop, composer)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-2065689534)
            composer.endReplaceGroup()
        }
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            ProfileCover(coverUrl, coverVideoUrl, onOpenCover, height, restartComposer, changed or 1)
        }
    }
}

/**
 * Full-screen dialog on black that plays url in a platform view, with a close button calling
 * onDismiss.
 */
fun VideoViewerDialog(url: String, onDismiss: kotlin.Function0<kotlin.Unit>, parent: androidx.compose.runtime.Composer, changed: Int) {
    val composer = parent.startRestartGroup(1922634274)
    if ((((if (composer.changed(url)) 4 else 2) or changed) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composebridge.ComposeBridge.dialog(onDismiss, androidx.compose.ui.window.DialogProperties(true, true, false), androidx.compose.runtime.internal.composableLambda(composer, 918814827, true, object : kotlin.Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
            override fun invoke(dialogComposer: androidx.compose.runtime.Composer, dialogChanged: Int): kotlin.Unit {
                if ((dialogChanged and 3) == 2 && dialogComposer.skipping) {
                    dialogComposer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    val fill: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                    val background = fill.background(androidx.compose.ui.graphics.Color.Black, androidx.compose.ui.graphics.RectangleShape)
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                    val boxHash = dialogComposer.compoundKeyHash
                    val boxLocals = dialogComposer.currentCompositionLocalMap
                    val boxModifier = (dialogComposer).materialize(background)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    if (dialogComposer.applier == null) {
                        throw IllegalStateException("Invalid applier")
                        throw NullPointerException()
                    }
                    dialogComposer.startReusableNode()
                    if (dialogComposer.inserting) {
                        dialogComposer.createNode(nodeFactory)
                    } else {
                        dialogComposer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(dialogComposer).set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(dialogComposer).set(boxLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (dialogComposer.inserting || dialogComposer.rememberedValue() != boxHash) {
                        run { dialogComposer.updateRememberedValue(boxHash); dialogComposer.apply(boxHash, setHash) }
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(dialogComposer).set(boxModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
                    dialogComposer.startReplaceGroup(-1155372976)
                    // The view factory is rebuilt when url's probe fires, so a different URL gets
                    // a new player view instead of reusing the old one.
                    val urlChanged = dialogComposer.changed(url)
                    var factorySlot = dialogComposer.rememberedValue()
                    if (urlChanged || factorySlot == androidx.compose.runtime.Composer.Empty) {
                        factorySlot = VideoViewFactory(url, 2)
                        dialogComposer.updateRememberedValue(factorySlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val factory = factorySlot as kotlin.Function1<Context, Any?>
                    dialogComposer.endReplaceGroup()
                    composebridge.ComposeBridge.androidView(factory, fill, null, dialogComposer, 48)
                    val closeModifier = with(boxScope) { modifier.align(androidx.compose.ui.Alignment.TopEnd) }.padding(Dimens.spaceLg)
                    val closeIcon = ProfileScreenSingletons.videoDialogCloseIcon
                    composebridge.ComposeBridge.iconButton(onDismiss, closeModifier, false, null, closeIcon, dialogComposer, 196608, 28)
                    dialogComposer.endNode()
                }
                return Unit
            }
        }), composer, 438)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            VideoViewerDialog(url, onDismiss, restartComposer, changed or 1)
        }
    }
}

/**
 * Muted cover player: a poster frame under the video view, a badge icon on top, and the whole box
 * calls onClick.
 */
fun CoverVideoPlayer(url: String, onClick: kotlin.Function0<kotlin.Unit>, parent: androidx.compose.runtime.Composer, changed: Int) {
    val composer = parent.startRestartGroup(-1484313989)
    val flags = (if (composer.changed(url)) 4 else 2) or changed or (if (composer.changedInstance(onClick)) 32 else 16)
    if ((flags and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext) as Context
        val lifecycleOwner: androidx.lifecycle.LifecycleOwner = composer.consume(androidx.lifecycle.compose.LocalLifecycleOwner)
        composer.startReplaceGroup(-731460962)
        val contextChanged = composer.changedInstance(context)
        val urlBits = flags and 0xe
        // The poster loader is keyed on both context and url. A group value of 4 in urlBits means
        // url's probe fired.
        val posterInvalid = contextChanged or (urlBits == 4)
        var producerSlot = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (posterInvalid || producerSlot == empty) {
            // Loads a still frame of the cover video off the main thread to show as a poster.
            val producer: suspend androidx.compose.runtime.ProduceStateScope<Bitmap?>.() -> Unit = {
                value = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    // Any failure, such as an unreachable source or an unsupported format, becomes
                    // a null poster instead of an exception. getFrameAtTime() with no arguments
                    // may itself return null.
                    runCatching {
                        val retriever = MediaMetadataRetriever()
                        // release() sits in finally, so the retriever is freed even when
                        // setDataSource throws.
                        try {
                            retriever.setDataSource(context, Uri.parse(url))
                            retriever.frameAtTime
                        } finally {
                            retriever.release()
                        }
                    }.getOrNull()
                }
            }
            producerSlot = producer
            composer.updateRememberedValue(producerSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val posterProducer = producerSlot as kotlin.Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        // Moves url's group into the second slot and marks the first (null) argument with 6. For
        // example, url changed gives (4 shl 3) or 6 = 38.
        val poster = composebridge.ComposeBridge.produceState(null, url, posterProducer, composer, flags shl 3 and 0x70 or 6)
        composer.startReplaceGroup(-731457658)
        var holderSlot = composer.rememberedValue()
        // The player state is created only once for this position and is not keyed on url. The
        // binder at line 537 and the lifecycle effect take the URL separately.
        if (holderSlot == empty) {
            holderSlot = CoverVideoPlayerState()
            composer.updateRememberedValue(holderSlot)
        }
        val playerState = holderSlot as CoverVideoPlayerState
        composer.endReplaceGroup()
        composer.startReplaceGroup(-731454592)
        val observerInvalid = composer.changedInstance(playerState) or composer.changedInstance(lifecycleOwner)
        var observerSlot = composer.rememberedValue()
        if (observerInvalid || observerSlot == empty) {
            observerSlot = PlayerLifecycleEffect(5, lifecycleOwner, playerState)
            composer.updateRememberedValue(observerSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val lifecycleEffect = observerSlot as kotlin.Function1<Any?, Any?>
        composer.endReplaceGroup()
        composebridge.ComposeBridge.disposableEffect(lifecycleOwner, url, lifecycleEffect, composer, 0)
        val modifier = androidx.compose.ui.Modifier
        val fill: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
        val black = androidx.compose.ui.graphics.Color.Black
        val rectangle = androidx.compose.ui.graphics.RectangleShape
        val clickable = fill.background(black, rectangle).clickable(onClick = onClick)
        val center = androidx.compose.ui.Alignment.Center
        val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(center, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = (composer).materialize(clickable)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxLocals, setLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            composer.updateRememberedValue(boxHash); composer.apply(boxHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        val bitmap = poster.value as Bitmap?
        composer.startReplaceGroup(-1328404749)
        // With no poster, only the black background shows until the player view draws. The image
        // is composed before the view so it sits underneath it.
        if (bitmap != null) {
            composebridge.ComposeBridge.image(bitmap.asImageBitmap(), null, fill, composer)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1328394423)
        // Rebuilt when the player state or the url changes, so the view is bound to the current
        // source.
        val viewInvalid = composer.changedInstance(playerState) or (urlBits == 4)
        var binderSlot = composer.rememberedValue()
        if (viewInvalid || binderSlot == empty) {
            binderSlot = PlayerViewBinder(4, playerState, url)
            composer.updateRememberedValue(binderSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val viewFactory = binderSlot as kotlin.Function1<Context, Any?>
        composer.endReplaceGroup()
        composebridge.ComposeBridge.androidView(viewFactory, fill, null, composer, 48)
        val badgeModifier = (with(boxScope) { modifier.align(androidx.compose.ui.Alignment.BottomEnd) }.padding(Dimens.spaceMd).size(28.dp)).clip(androidx.compose.foundation.shape.CircleShape).background(AppColors.scrim, rectangle)
        val badgePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(center, false)
        val badgeHash = composer.compoundKeyHash
        val badgeLocals = composer.currentCompositionLocalMap
        val badgeBoxModifier = (composer).materialize(badgeModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(badgeLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != badgeHash) {
            composer.updateRememberedValue(badgeHash); composer.apply(badgeHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(badgeBoxModifier, setModifier)
        val mutedIcon = Icons.AutoMirrored.Filled.VolumeOff
        val white = androidx.compose.ui.graphics.Color.White
        composebridge.ComposeBridge.icon(
            mutedIcon, "Cover video is muted. Tap to open with sound.",
            modifier.size(16.dp), white.value.toLong(), composer, 3504, 0,
        )
        composer.endNode()
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            CoverVideoPlayer(url, onClick, restartComposer, changed or 1)
        }
    }
}

/**
 * Full-screen dialog showing the photo at url with pinch/pan and tap gestures, plus a close
 * button.
 */
fun PhotoViewerDialog(url: String, onDismiss: kotlin.Function0<kotlin.Unit>, parent: androidx.compose.runtime.Composer, changed: Int) {
    val composer = parent.startRestartGroup(664538265)
    if ((((if (composer.changed(url)) 4 else 2) or changed) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composebridge.ComposeBridge.dialog(onDismiss, androidx.compose.ui.window.DialogProperties(true, true, false), androidx.compose.runtime.internal.composableLambda(composer, 195535856, true, object : kotlin.Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
            override fun invoke(dialogComposer: androidx.compose.runtime.Composer, dialogChanged: Int): kotlin.Unit {
                if ((dialogChanged and 3) == 2 && dialogComposer.skipping) {
                    dialogComposer.skipToGroupEnd()
                } else {
                    dialogComposer.startReplaceGroup(668541984)
                    var scaleSlot = dialogComposer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (scaleSlot == empty) {
                        // Zoom starts at scale 1 with zero offsets. These three states are shared
                        // by both gesture handlers and the transform at line 672, so every gesture
                        // acts on one transform.
                        scaleSlot = androidx.compose.runtime.mutableFloatStateOf(1.0f)
                        dialogComposer.updateRememberedValue(scaleSlot)
                    }
                    val scale = scaleSlot as androidx.compose.runtime.MutableFloatState
                    dialogComposer.endReplaceGroup()
                    dialogComposer.startReplaceGroup(668543904)
                    var offsetXSlot = dialogComposer.rememberedValue()
                    if (offsetXSlot == empty) {
                        offsetXSlot = androidx.compose.runtime.mutableFloatStateOf(0.0f)
                        dialogComposer.updateRememberedValue(offsetXSlot)
                    }
                    val offsetX = offsetXSlot as androidx.compose.runtime.MutableFloatState
                    dialogComposer.endReplaceGroup()
                    dialogComposer.startReplaceGroup(668545824)
                    var offsetYSlot = dialogComposer.rememberedValue()
                    if (offsetYSlot == empty) {
                        offsetYSlot = androidx.compose.runtime.mutableFloatStateOf(0.0f)
                        dialogComposer.updateRememberedValue(offsetYSlot)
                    }
                    val offsetY = offsetYSlot as androidx.compose.runtime.MutableFloatState
                    dialogComposer.endReplaceGroup()
                    val modifier = androidx.compose.ui.Modifier
                    val fill: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                    val background = fill.background(androidx.compose.ui.graphics.Color.Black, androidx.compose.ui.graphics.RectangleShape)
                    dialogComposer.startReplaceGroup(668552279)
                    var zoomSlot = dialogComposer.rememberedValue()
                    if (zoomSlot == empty) {
                        zoomSlot = PhotoZoomGestures(scale, offsetX, offsetY, null)
                        dialogComposer.updateRememberedValue(zoomSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val zoomHandler = zoomSlot as kotlin.Function2<Any?, Any?, Any?>
                    dialogComposer.endReplaceGroup()
                    val withZoom = (background).pointerInput(url, zoomHandler)
                    dialogComposer.startReplaceGroup(668567602)
                    var tapSlot = dialogComposer.rememberedValue()
                    if (tapSlot == empty) {
                        tapSlot = PhotoTapGestures(scale, offsetX, offsetY, null)
                        dialogComposer.updateRememberedValue(tapSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val tapHandler = tapSlot as kotlin.Function2<Any?, Any?, Any?>
                    dialogComposer.endReplaceGroup()
                    val withTaps = (withZoom).pointerInput(url, tapHandler)
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                    val boxHash = dialogComposer.compoundKeyHash
                    val boxLocals = dialogComposer.currentCompositionLocalMap
                    val boxModifier = (dialogComposer).materialize(withTaps)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    if (dialogComposer.applier == null) {
                        throw IllegalStateException("Invalid applier")
                        throw NullPointerException()
                    }
                    dialogComposer.startReusableNode()
                    if (dialogComposer.inserting) {
                        dialogComposer.createNode(nodeFactory)
                    } else {
                        dialogComposer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(dialogComposer).set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(dialogComposer).set(boxLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (dialogComposer.inserting || dialogComposer.rememberedValue() != boxHash) {
                        run { dialogComposer.updateRememberedValue(boxHash); dialogComposer.apply(boxHash, setHash) }
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(dialogComposer).set(boxModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
                    val fit = androidx.compose.ui.layout.ContentScale.Fit
                    // The same scale value is passed for both axes, so zoom keeps the aspect
                    // ratio.
                    val transformed = fill.graphicsLayer(
                        scaleX = scale.floatValue, scaleY = scale.floatValue, translationX = offsetX.floatValue, translationY = offsetY.floatValue,
                    )
                    val loading = ProfileScreenSingletons.photoLoading
                    val failure = ProfileScreenSingletons.photoFailure
                    // Uses fit here, where the cover image uses crop, so the whole photo stays
                    // visible.
                    composebridge.ComposeBridge.subcomposeAsyncImage(url, "Photo", transformed, loading, failure, fit, dialogComposer)
                    val closeModifier = with(boxScope) { modifier.align(androidx.compose.ui.Alignment.TopEnd) }.padding(Dimens.spaceLg)
                    val closeIcon = ProfileScreenSingletons.photoDialogCloseIcon
                    composebridge.ComposeBridge.iconButton(onDismiss, closeModifier, false, null, closeIcon, dialogComposer, 196608, 28)
                    dialogComposer.endNode()
                }
                return Unit
            }
        }), composer, 438)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            PhotoViewerDialog(url, onDismiss, restartComposer, changed or 1)
        }
    }
}

/**
 * Gold "PRO" pill. The body is bypassed only when the caller passes 0.
 */
fun ProBadge(changed: Int, parent: androidx.compose.runtime.Composer) {
    val composer = parent.startRestartGroup(523641353)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.ui.Modifier
        val clipped = (modifier).clip(androidx.compose.foundation.shape.CircleShape)
        val rectangle = androidx.compose.ui.graphics.RectangleShape
        val background = clipped.background(ProGold, rectangle)
        val horizontalPadding = Dimens.spaceSm
        val verticalPadding = 2f
        val padded = background.padding(horizontalPadding, verticalPadding)
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val rowPolicy = composebridge.ComposeBridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = (composer).materialize(padded)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val proIcon = Icons.Filled.WorkspacePremium
        // The icon and the label at line 733 use this same color value. Change both together or
        // they will no longer match.
        val darkBrown = androidx.compose.ui.graphics.Color(4283050752L)
        composebridge.ComposeBridge.icon(proIcon, null, modifier.size(14.dp), darkBrown.value.toLong(), composer, 3504, 0)
        composebridge.ComposeBridge.spacer(modifier.width(verticalPadding), composer, 0)
        val labelStyle = (composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).labelSmall
        composebridge.ComposeBridge.text(
            "PRO", null, androidx.compose.ui.graphics.Color(4283050752L).value.toLong(), 0L, null, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
            composer, 196998, 0, 65498,
        )
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int -> ProBadge(changed or 1, restartComposer) }
    }
}

/**
 * Rounded action tile with an icon over a label. When highlighted, it uses the primary-type colors
 * at lines 774 and 783.
 */
fun ProfileActionButton(
    changed: Int,
    defaults: Int,
    parent: androidx.compose.runtime.Composer,
    modifier: androidx.compose.ui.Modifier,
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    onClick: kotlin.Function0<kotlin.Unit>,
    label: String,
    highlighted: Boolean,
) {
    var isHighlighted = highlighted
    val composer = parent.startRestartGroup(-2100572898)
    var flags = (if (composer.changed(icon)) 4 else 2) or changed or (if (composer.changedInstance(onClick)) 256 else 128) or
        (if (composer.changed(modifier)) 2048 else 1024)
    val highlightedDefault = defaults and 0x10
    // Bit 0x10 of defaults means highlighted was omitted. Its group is then forced to 0x6000 and
    // the value resolves to false at line 769.
    if (highlightedDefault != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.changed(isHighlighted)) 16384 else 8192)
    }
    // Mask 0x2493 checks bit 0 plus one bit from each of five groups; 9362 = 0x2492. The label's
    // group (bits 3 to 5) is never probed here, so only the caller's changed can report label as
    // unchanged.
    if ((flags and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (highlightedDefault != 0) {
            isHighlighted = false
        }
        val containerColor: Long
        if (isHighlighted) {
            composer.startReplaceGroup(-1363150602)
            containerColor = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).primary
        } else {
            composer.startReplaceGroup(-1363149347)
            containerColor = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).surfaceVariant
        }
        composer.endReplaceGroup()
        val contentColor: Long
        if (isHighlighted) {
            composer.startReplaceGroup(-1363147048)
            contentColor = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onPrimary
        } else {
            composer.startReplaceGroup(-1363145729)
            contentColor = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurfaceVariant
        }
        composer.endReplaceGroup()
        val clickable = (modifier.heightIn(min = 56.dp)).clip(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(14f))).background(containerColor, androidx.compose.ui.graphics.RectangleShape).clickable(onClick = onClick)
        val padding = 6f
        val padded = clickable.padding(padding, padding)
        val columnPolicy = composebridge.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterHorizontally, composer, 54)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = (composer).materialize(padded)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val base = androidx.compose.ui.Modifier
        composebridge.ComposeBridge.icon(
            icon, null, base.size(20.dp), contentColor, composer,
            flags and 0xe or 0x1b0, 0,
        )
        composebridge.ComposeBridge.spacer(base.height(4.dp), composer, 0)
        val labelStyle = (composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).labelMedium
        composebridge.ComposeBridge.text(
            label, null, contentColor, 0L, null, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 2, false, 2, 0, labelStyle,
            composer, 196614, 3120, 54746,
        )
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart passes the resolved isHighlighted together with the same defaults. A call
        // where highlighted was omitted therefore resolves to false again.
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            ProfileActionButton(
                changed or 1, defaults, restartComposer, modifier, icon, onClick, label, isHighlighted,
            )
        }
    }
}

/**
 * Wraps the action tiles in a flow layout. With large text, one tile goes per row instead of
 * three.
 */
fun ProfileActionsRow(content: androidx.compose.runtime.internal.ComposableLambda, parent: androidx.compose.runtime.Composer, changed: Int) {
    val composer = parent.startRestartGroup(1236310171)
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Effective text scale: the larger of the density font scale and the label size relative to 12sp.
        val scale = Math.max(
            (composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density).fontScale,
            ((composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).labelMedium.fontSize).value / 12.0f,
        )
        // Above 1.4 the count argument drops from 3 to 1. For example, a 14sp label with a first
        // value of 1.0 gives max(1.0, 1.17) = 1.17 and keeps 3. An 18sp label gives 1.5 and
        // switches to 1.
        val largeText = scale > 1.4f
        val rowModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f).padding(16.dp, 0.0.dp)
        val spacing = 8f
        composebridge.ComposeBridge.flowRow(rowModifier, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing)), androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing)), if (!largeText) 3 else 1, 0, null, content, composer, 1573302, 48)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int -> ProfileActionsRow(content, restartComposer, changed or 1) }
    }
}

/**
 * Header with the cover, upload overlay, own-profile cover menu, avatar with badge or edit button,
 * and the name, handle, bio and link column.
 */
fun ProfileHeader(
    user: User?,
    isOwnProfile: Boolean,
    isUploadingCover: Boolean,
    uploadProgress: Int,
    onPickCoverPhoto: kotlin.Function0<kotlin.Unit>,
    onPickCoverVideo: kotlin.Function0<kotlin.Unit>,
    onOpenCover: kotlin.Function2<in String, in Boolean, kotlin.Unit>,
    onOpenAvatar: kotlin.Function1<in String, kotlin.Unit>,
    onEditPhoto: kotlin.Function0<kotlin.Unit>,
    parent: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composer = parent.startRestartGroup(-1889003416)
    val flags = changed or (if (composer.changedInstance(user)) 4 else 2) or (if (composer.changed(isOwnProfile)) 32 else 16) or
        (if (composer.changed(isUploadingCover)) 256 else 128) or (if (composer.changed(uploadProgress)) 2048 else 1024) or
        (if (composer.changedInstance(onPickCoverPhoto)) 16384 else 8192) or (if (composer.changedInstance(onPickCoverVideo)) 131072 else 65536) or
        (if (composer.changedInstance(onEditPhoto)) 67108864 else 33554432)
    // The mask covers all nine parameter groups and bit 0; 38347922 = 0x2492492. onOpenCover (bit
    // 19) and onOpenAvatar (bit 22) are never probed here, so the body is bypassed only when the
    // caller's changed already carries 2 in those two groups.
    if ((flags and 0x2492493) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val coverUrl = user?.coverUrl
        // The header is taller when a cover image or video is set.
        val headerHeight: Float
        // A URL that passes the o0 check counts as absent, so a cover of either kind raises the
        // header from 88 to 128.
        if (coverUrl == null || (coverUrl).isBlank()) {
            val coverVideoUrl = user?.coverVideoUrl
            if (coverVideoUrl == null || (coverVideoUrl).isBlank()) {
                headerHeight = 88f
            } else {
                headerHeight = 128f
            }
        } else {
            headerHeight = 128f
        }
        val modifier = androidx.compose.ui.Modifier
        val headerModifier = modifier.fillMaxWidth(1.0f).height(headerHeight)
        val topStart = androidx.compose.ui.Alignment.TopStart
        val rootPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
        val rootHash = composer.compoundKeyHash
        val rootLocals = composer.currentCompositionLocalMap
        val rootModifier = (composer).materialize(headerModifier)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rootLocals, setLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rootHash) {
            composer.updateRememberedValue(rootHash); composer.apply(rootHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rootModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        // 384 = 0x180 fills onOpenCover's group. ProfileCover's check at line 251 therefore skips
        // probing that argument.
        ProfileCover(user?.coverUrl, user?.coverVideoUrl, onOpenCover, headerHeight, composer, 384)
        composer.startReplaceGroup(-1924622395)
        val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
        val center = androidx.compose.ui.Alignment.Center
        val empty = androidx.compose.runtime.Composer.Empty
        val rectangle = androidx.compose.ui.graphics.RectangleShape
        if (isUploadingCover) {
            // Uses the same headerHeight as the cover, so the scrim covers exactly the cover area.
            val overlayModifier = modifier.fillMaxWidth(1.0f).height(headerHeight).background(AppColors.scrim, rectangle)
            val overlayPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(center, false)
            val overlayHash = composer.compoundKeyHash
            val overlayLocals = composer.currentCompositionLocalMap
            val overlayBoxModifier = (composer).materialize(overlayModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(overlayPolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(overlayLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != overlayHash) {
                composer.updateRememberedValue(overlayHash); composer.apply(overlayHash, setHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(overlayBoxModifier, setModifier)
            val columnPolicy = composebridge.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composer, 48)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = (composer).materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnModifier, setModifier)
            val white = androidx.compose.ui.graphics.Color.White
            composer.startReplaceGroup(-1843704177)
            val progressChanged = (flags and 0x1c00) == 2048
            var progressSlot = composer.rememberedValue()
            if (progressChanged || progressSlot == empty) {
                // Converts the upload percent to a fraction, e.g. 42 becomes 0.42 while the label
                // reads "Uploading 42%". It is rebuilt when uploadProgress's group reads 2048,
                // meaning its probe fired.
                progressSlot = { uploadProgress / 100f }
                composer.updateRememberedValue(progressSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val progress = progressSlot as kotlin.Function0<Float>
            composer.endReplaceGroup()
            composebridge.ComposeBridge.circularProgressIndicator(progress, (white).value.toLong(), composer)
            composebridge.ComposeBridge.spacer(modifier.height(Dimens.spaceMd), composer, 0)
            composebridge.ComposeBridge.text(
                "Uploading $uploadProgress%", null, white.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).labelMedium, composer, 384, 0, 65530,
            )
            composer.endNode()
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1924591816)
        // The cover menu is hidden while an upload runs, so a second pick cannot start until the
        // current one ends.
        if (isOwnProfile && !isUploadingCover) {
            composer.startReplaceGroup(-1924590667)
            var expandedSlot = composer.rememberedValue()
            if (expandedSlot == empty) {
                expandedSlot = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
                composer.updateRememberedValue(expandedSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val menuExpanded = expandedSlot as androidx.compose.runtime.MutableState<Boolean>
            composer.endReplaceGroup()
            val menuModifier = with(boxScope) { modifier.align(androidx.compose.ui.Alignment.TopEnd) }.padding(8.dp)
            val menuPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
            val menuHash = composer.compoundKeyHash
            val menuLocals = composer.currentCompositionLocalMap
            val menuBoxModifier = (composer).materialize(menuModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(menuPolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(menuLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != menuHash) {
                composer.updateRememberedValue(menuHash); composer.apply(menuHash, setHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(menuBoxModifier, setModifier)
            composer.startReplaceGroup(-2090597786)
            var openSlot = composer.rememberedValue()
            if (openSlot == empty) {
                openSlot = { menuExpanded.value = true }
                composer.updateRememberedValue(openSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val openMenu = openSlot as kotlin.Function0<kotlin.Unit>
            composer.endReplaceGroup()
            composebridge.ComposeBridge.iconButton(
                openMenu, modifier.size(48.dp), false, null,
                ProfileScreenSingletons.coverMenuIcon, composer, 196662, 28,
            )
            val expanded = menuExpanded.value as Boolean
            composer.startReplaceGroup(-2090584313)
            var dismissSlot = composer.rememberedValue()
            if (dismissSlot == empty) {
                dismissSlot = { menuExpanded.value = false }
                composer.updateRememberedValue(dismissSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val dismissMenu = dismissSlot as kotlin.Function0<kotlin.Unit>
            composer.endReplaceGroup()
            composebridge.ComposeBridge.dropdownMenu(expanded, dismissMenu, androidx.compose.runtime.internal.composableLambda(composer, -564967957, true, object : kotlin.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
                    override fun invoke(menuScope: androidx.compose.foundation.layout.ColumnScope, menuComposer: androidx.compose.runtime.Composer, menuChanged: Int): kotlin.Unit {
                        if ((menuChanged and 0x11) == 16 && menuComposer.skipping) {
                            menuComposer.skipToGroupEnd()
                        } else {
                            val photoText = ProfileScreenSingletons.coverPhotoMenuText
                            menuComposer.startReplaceGroup(-1843668198)
                            val photoChanged = menuComposer.changed(onPickCoverPhoto)
                            var photoSlot = menuComposer.rememberedValue()
                            val menuEmpty = androidx.compose.runtime.Composer.Empty
                            if (photoChanged || photoSlot == menuEmpty) {
                                // Closes the menu before launching the picker, so it is not still
                                // open when the picker returns.
                                photoSlot = {
                                    menuExpanded.value = false
                                    onPickCoverPhoto.invoke()
                                }
                                menuComposer.updateRememberedValue(photoSlot)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val pickPhoto = photoSlot as kotlin.Function0<kotlin.Unit>
                            menuComposer.endReplaceGroup()
                            composebridge.ComposeBridge.dropdownMenuItem(photoText, pickPhoto, null, null, false, null, null, menuComposer, 6, 508)
                            val videoText = ProfileScreenSingletons.coverVideoMenuText
                            menuComposer.startReplaceGroup(-1843664294)
                            val videoChanged = menuComposer.changed(onPickCoverVideo)
                            var videoSlot = menuComposer.rememberedValue()
                            if (videoChanged || videoSlot == menuEmpty) {
                                videoSlot = {
                                    menuExpanded.value = false
                                    onPickCoverVideo.invoke()
                                }
                                menuComposer.updateRememberedValue(videoSlot)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val pickVideo = videoSlot as kotlin.Function0<kotlin.Unit>
                            menuComposer.endReplaceGroup()
                            composebridge.ComposeBridge.dropdownMenuItem(videoText, pickVideo, null, null, false, null, null, menuComposer, 6, 508)
                        }
                        return Unit
                    }
                }), composer)
            composer.endNode()
        }
        composer.endReplaceGroup()
        val avatarAreaModifier = with(boxScope) { modifier.align(androidx.compose.ui.Alignment.BottomCenter) }.offset(0.dp, 40.dp)
        val avatarAreaPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
        val avatarAreaHash = composer.compoundKeyHash
        val avatarAreaLocals = composer.currentCompositionLocalMap
        val avatarAreaBoxModifier = (composer).materialize(avatarAreaModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(avatarAreaPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(avatarAreaLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != avatarAreaHash) {
            composer.updateRememberedValue(avatarAreaHash); composer.apply(avatarAreaHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(avatarAreaBoxModifier, setModifier)
        val rawAvatarUrl = user?.avatarUrl
        // A URL that passes the o0 check becomes null here and the avatar gets no click handler.
        // UserAvatar at line 1162 still receives the raw avatarUrl.
        val avatarUrl: String? = if (rawAvatarUrl == null || (rawAvatarUrl).isBlank()) null else rawAvatarUrl
        val circle = androidx.compose.foundation.shape.CircleShape
        val ringBase = (modifier).clip(circle).background(composebridge.ComposeBridge.colorScheme(composer).surface, rectangle)
        val ringWidth = 3f
        val ringClip = (ringBase.padding(ringWidth)).clip(circle)
        composer.startReplaceGroup(-2090554840)
        val ringColor: Long
        // Pro users get the gold ring; everyone else gets the theme color.
        if (user != null && user.isPro) {
            ringColor = ProGold
        } else {
            ringColor = composebridge.ComposeBridge.colorScheme(composer).outlineVariant
        }
        composer.endReplaceGroup()
        val ringed = (ringClip).border(androidx.compose.ui.unit.Dp(ringWidth), androidx.compose.ui.graphics.Color((ringColor).toULong()), circle)
        val innerPadding = 2f
        val avatarModifier = ringed.padding(innerPadding)
        composer.startReplaceGroup(-2090547723)
        val avatarClick: androidx.compose.ui.Modifier
        if (avatarUrl != null) {
            composer.startReplaceGroup(-2090545587)
            val urlChanged = composer.changed(avatarUrl)
            var openSlot = composer.rememberedValue()
            if (urlChanged || openSlot == empty) {
                openSlot = { onOpenAvatar.invoke(avatarUrl) }
                composer.updateRememberedValue(openSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val openAvatar = openSlot as kotlin.Function0<kotlin.Unit>
            composer.endReplaceGroup()
            avatarClick = modifier.clickable(onClick = openAvatar)
        } else {
            avatarClick = modifier
        }
        composer.endReplaceGroup()
        val avatarBoxModifier = avatarModifier.then(avatarClick)
        val avatarPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
        val avatarHash = composer.compoundKeyHash
        val avatarLocals = composer.currentCompositionLocalMap
        val avatarMaterialized = (composer).materialize(avatarBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(avatarPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(avatarLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != avatarHash) {
            composer.updateRememberedValue(avatarHash); composer.apply(avatarHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(avatarMaterialized, setModifier)
        val avatarSize = 80f
        UserAvatar(
            user?.avatarUrl, user?.displayName(), null, avatarSize, user?.status, false, composer, 199680, 4,
        )
        composer.endNode()
        val bottomEnd = androidx.compose.ui.Alignment.BottomEnd
        // Your own profile shows the edit-photo button in place of the verified badge. The badge
        // on the avatar appears only for other users who are verified.
        if (isOwnProfile) {
            composer.startReplaceGroup(-381933485)
            // Shifts onEditPhoto's group (bits 24 to 26) down into the first slot of the button
            // call. 0x30000 marks the icon argument.
            composebridge.ComposeBridge.iconButton(
                onEditPhoto, with(boxScope) { modifier.align(bottomEnd) }.size(48.dp), false,
                null, ProfileScreenSingletons.editPhotoIcon, composer, flags shr 24 and 0xe or 0x30000, 28,
            )
            composer.endReplaceGroup()
        } else if (user != null && user.isVerified) {
            composer.startReplaceGroup(-381323591)
            val badgeModifier = ((with(boxScope) { modifier.align(bottomEnd) }.size(28.dp)).clip(circle).background(composebridge.ComposeBridge.colorScheme(composer).primary, rectangle)).border(androidx.compose.ui.unit.Dp(innerPadding), androidx.compose.ui.graphics.Color((composebridge.ComposeBridge.colorScheme(composer).surface).value), circle)
            val badgePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(center, false)
            val badgeHash = composer.compoundKeyHash
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeBoxModifier = (composer).materialize(badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(badgeLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != badgeHash) {
                composer.updateRememberedValue(badgeHash); composer.apply(badgeHash, setHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(badgeBoxModifier, setModifier)
            val verifiedIcon = Icons.Filled.Check
            val onPrimary = composebridge.ComposeBridge.colorScheme(composer).onPrimary
            composebridge.ComposeBridge.icon(
                verifiedIcon, "Verified", modifier.size(16.dp), onPrimary.value.toLong(),
                composer, 432, 0,
            )
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-380594192)
            composer.endReplaceGroup()
        }
        composer.endNode()
        composer.endNode()
        composebridge.ComposeBridge.spacer(modifier.height(48.dp), composer, 0)
        val infoModifier = modifier.fillMaxWidth(1.0f).padding(Dimens.spaceXxl, 0.0.dp)
        val infoPolicy = composebridge.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composer, 48)
        val infoHash = composer.compoundKeyHash
        val infoLocals = composer.currentCompositionLocalMap
        val infoColumnModifier = (composer).materialize(infoModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(infoPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(infoLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != infoHash) {
            composer.updateRememberedValue(infoHash); composer.apply(infoHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(infoColumnModifier, setModifier)
        val nameRowModifier = modifier.fillMaxWidth(1.0f)
        val nameSpacing = Dimens.spaceSm
        val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(nameSpacing), androidx.compose.ui.Alignment.CenterHorizontally)
        val smallSpace = Dimens.spaceXs
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        composebridge.ComposeBridge.flowRow(nameRowModifier, horizontalArrangement, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(smallSpace), androidx.compose.ui.Alignment.CenterVertically), 0, 0, null, androidx.compose.runtime.internal.composableLambda(composer, -1916116285, true, object : kotlin.Function3<androidx.compose.foundation.layout.FlowRowScope, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
                override fun invoke(scope: androidx.compose.foundation.layout.FlowRowScope, rowComposer: androidx.compose.runtime.Composer, rowChanged: Int): kotlin.Unit {
                    if ((rowChanged and 0x11) == 16 && rowComposer.skipping) {
                        rowComposer.skipToGroupEnd()
                    } else {
                        // The fallback name is used only when user is null.
                        val displayName = if (user != null) user.displayName() else "Lumo User"
                        val nameStyle = (rowComposer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).titleLarge
                        val colorsLocal = androidx.compose.material3.LocalColorScheme
                        composebridge.ComposeBridge.text(
                            displayName, null, (rowComposer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).onSurface.value.toLong(), 0L, null, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L,
                            androidx.compose.ui.text.style.TextAlign.Center, 0L, 2, false, 3, 0, nameStyle, rowComposer, 196608, 3120, 54746,
                        )
                        rowComposer.startReplaceGroup(-2090449238)
                        if (user != null && user.isVerified) {
                            // The verified icon is built the first time and stored in I1_2.a.
                            // Later compositions reuse it instead of rebuilding the path.
                            var verifiedIcon: androidx.compose.ui.graphics.vector.ImageVector? = Icons.Filled.Verified
                            if (verifiedIcon == null) {
                                val builder = composeui.IconBuilder("Filled.Verified", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).builder
                                val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
                                val path = androidx.compose.ui.graphics.vector.PathBuilder()
                                path.moveTo(23.0f, 12.0f)
                                path.lineToRelative(-2.44f, -2.79f)
                                path.lineToRelative(0.34f, -3.69f)
                                path.lineToRelative(-3.61f, -0.82f)
                                path.lineTo(15.4f, 1.5f)
                                path.lineTo(12.0f, 2.96f)
                                path.lineTo(8.6f, 1.5f)
                                path.lineTo(6.71f, 4.69f)
                                path.lineTo(3.1f, 5.5f)
                                path.lineTo(3.44f, 9.2f)
                                path.lineTo(1.0f, 12.0f)
                                path.lineToRelative(2.44f, 2.79f)
                                path.lineToRelative(-0.34f, 3.7f)
                                path.lineToRelative(3.61f, 0.82f)
                                path.lineTo(8.6f, 22.5f)
                                path.lineToRelative(3.4f, -1.47f)
                                path.lineToRelative(3.4f, 1.46f)
                                path.lineToRelative(1.89f, -3.19f)
                                path.lineToRelative(3.61f, -0.82f)
                                path.lineToRelative(-0.34f, -3.69f)
                                path.lineTo(23.0f, 12.0f)
                                path.close()
                                path.moveTo(10.09f, 16.72f)
                                path.lineToRelative(-3.8f, -3.81f)
                                path.lineToRelative(1.48f, -1.48f)
                                path.lineToRelative(2.32f, 2.33f)
                                path.lineToRelative(5.85f, -5.87f)
                                path.lineToRelative(1.48f, 1.48f)
                                path.lineTo(10.09f, 16.72f)
                                path.close()
                                composeui.addPath(builder, path.nodes, 0, fill)
                                verifiedIcon = builder.build()
                            }
                            val primary = (rowComposer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).primary
                            composebridge.ComposeBridge.icon(
                                verifiedIcon, "Verified",
                                androidx.compose.ui.Modifier.size(Dimens.iconMd), primary.value.toLong(),
                                rowComposer, 48, 0,
                            )
                        }
                        rowComposer.endReplaceGroup()
                        // The PRO badge follows the verified icon, so a user with both shows name,
                        // check, then badge.
                        if (user != null && user.isPro) {
                            ProBadge(0, rowComposer)
                        }
                    }
                    return Unit
                }
            }), composer, 1572870, 56)
        val username = user?.username
        composer.startReplaceGroup(-1924423849)
        // Only null is skipped here; username is not put through the o0 check like bio and website
        // are.
        if (username != null) {
            composebridge.ComposeBridge.spacer(modifier.height(Dimens.spaceXxs), composer, 0)
            val handle = "@" + username
            val handleStyle = composebridge.ComposeBridge.typography(composer).bodyMedium
            composebridge.ComposeBridge.text(
                handle, null, composebridge.ComposeBridge.colorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 2, false, 2, 0,
                handleStyle, composer, 0, 3120, 54778,
            )
        }
        composer.endReplaceGroup()
        // Falls back to about when bio is null or passes the o0 check. If both are unusable, the
        // bio text and its spacer are omitted.
        var bio: String? = user?.bio
        if (bio != null && (bio).isBlank()) {
            bio = null
        }
        if (bio == null) {
            bio = user?.statusMessage
            if (bio != null && (bio).isBlank()) {
                bio = null
            }
        }
        composer.startReplaceGroup(-1924404737)
        if (bio != null) {
            composebridge.ComposeBridge.spacer(modifier.height(Dimens.spaceMd), composer, 0)
            val bioStyle = composebridge.ComposeBridge.typography(composer).bodyMedium
            composebridge.ComposeBridge.text(
                bio, null, 0L, 0L, null, null, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, bioStyle, composer, 0, 0,
                65022,
            )
        }
        composer.endReplaceGroup()
        var website: String? = user?.website
        if (website != null && (website).isBlank()) {
            website = null
        }
        composer.startReplaceGroup(-1924394816)
        if (website != null) {
            composebridge.ComposeBridge.spacer(modifier.height(smallSpace), composer, 0)
            val linkRowPolicy = composebridge.ComposeBridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
            val linkRowHash = composer.compoundKeyHash
            val linkRowLocals = composer.currentCompositionLocalMap
            val linkRowModifier = (composer).materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(linkRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(linkRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != linkRowHash) {
                composer.updateRememberedValue(linkRowHash); composer.apply(linkRowHash, setHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(linkRowModifier, setModifier)
            val linkIcon = Icons.Filled.Link
            val primary = composebridge.ComposeBridge.colorScheme(composer).primary
            composebridge.ComposeBridge.icon(
                linkIcon, null, modifier.size(Dimens.iconSm), primary.value.toLong(),
                composer, 48, 0,
            )
            composebridge.ComposeBridge.spacer(modifier.width(smallSpace), composer, 0)
            // Shown without scheme and trailing slashes.
            val displayLink = (((website).removePrefix("https://")).removePrefix("http://")).trimEnd('/')
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            val element = LayoutWeightElement(1.0f, false)
            val linkStyle = composebridge.ComposeBridge.typography(composer).bodyMedium
            composebridge.ComposeBridge.text(
                displayLink, element, composebridge.ComposeBridge.colorScheme(composer).primary.value.toLong(), 0L, null, androidx.compose.ui.text.font.FontWeight.Normal, null, 0L, null, 0L, 2, false, 2, 0,
                linkStyle, composer, 196608, 3120, 55256,
            )
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            ProfileHeader(
                user, isOwnProfile, isUploadingCover, uploadProgress, onPickCoverPhoto, onPickCoverVideo,
                onOpenCover, onOpenAvatar, onEditPhoto, restartComposer, changed or 1,
            )
        }
    }
}

/**
 * Profile screen entry point. It resolves the view model, wires snackbar effects and the photo and
 * video pickers, and hosts the scaffold.
 */
fun ProfileScreen(
    onNavigateBack: kotlin.Function0<kotlin.Unit>,
    showBackButton: Boolean,
    coverHandler: MediaResultHandler,
    extras: ProfileExtras,
    onEditProfile: kotlin.Function0<kotlin.Unit>,
    onOpenFriends: kotlin.Function0<kotlin.Unit>,
    onNavigateToUserProfile: kotlin.Function1<String, kotlin.Unit>,
    onNavigateToThreads: kotlin.Function0<kotlin.Unit>,
    onNavigateToPointsDetails: kotlin.Function0<kotlin.Unit>,
    onOpenPrivacy: kotlin.Function0<kotlin.Unit>,
    onOpenSettings: kotlin.Function0<kotlin.Unit>,
    onNavigateToNotifications: kotlin.Function0<kotlin.Unit>,
    onNavigateToQRCode: kotlin.Function0<kotlin.Unit>,
    onSignOut: kotlin.Function0<kotlin.Unit>,
    onOpenFollowers: kotlin.Function0<kotlin.Unit>,
    onOpenFollowing: kotlin.Function0<kotlin.Unit>,
    viewModel: ProfileViewModel?,
    parent: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composer = parent.startRestartGroup(595429804)
    val flags = changed or (if (composer.changedInstance(onNavigateBack)) 4 else 2) or
        (if (composer.changed(showBackButton)) 32 else 16) or (if (composer.changedInstance(coverHandler)) 256 else 128) or
        (if (composer.changedInstance(extras)) 2048 else 1024) or (if (composer.changedInstance(onEditProfile)) 16384 else 8192) or
        (if (composer.changedInstance(onOpenFriends)) 131072 else 65536) or
        (if (composer.changedInstance(onNavigateToUserProfile)) 1048576 else 524288) or
        (if (composer.changedInstance(onNavigateToThreads)) 8388608 else 4194304) or
        (if (composer.changedInstance(onNavigateToPointsDetails)) 67108864 else 33554432) or
        (if (composer.changedInstance(onOpenPrivacy)) 536870912 else 268435456)
    val flags1 = (if (composer.changedInstance(onOpenSettings)) 4 else 2) or (if (composer.changedInstance(onOpenFollowers)) 16384 else 8192) or
        (if (composer.changedInstance(onOpenFollowing)) 131072 else 65536) or 0x80000
    var resolvedViewModel: ProfileViewModel?
    if ((flags and 0x12492493) == 306783378 && (0x92003 and flags1) == 598018 && composer.skipping) {
        composer.skipToGroupEnd()
        resolvedViewModel = viewModel
    } else {
        composer.startDefaults()
        val empty = androidx.compose.runtime.Composer.Empty
        // On a restart call (bit 0 set by the lambda below) with b0() false, the given viewModel
        // is kept. Every other path obtains one from the owner and ignores the argument.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedViewModel = viewModel
        } else {
            composer.startReplaceableGroup(1890788296)
            // Resolving the view model needs an owner. Without one, composition stops with the
            // exception below.
            val owner = composebridge.ComposeBridge.localViewModelStoreOwner(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = composebridge.ComposeBridge.createHiltViewModelFactory(owner, composer)
            composer.startReplaceableGroup(1729797275)
            val creationExtras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                androidx.lifecycle.viewmodel.CreationExtras.Empty
            }
            val created = composebridge.ComposeBridge.viewModel(ProfileViewModel::class.java, owner, factory, creationExtras, composer)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            resolvedViewModel = created as ProfileViewModel
        }
        composer.endDefaults()
        val profileViewModel = resolvedViewModel!!
        val uiState = composebridge.ComposeBridge.collectAsStateWithLifecycle(profileViewModel.uiState, composer)
        composer.startReplaceGroup(-938889406)
        var snackbarSlot = composer.rememberedValue()
        // The snackbar host state is created once and shared by both message effects.
        if (snackbarSlot == empty) {
            snackbarSlot = androidx.compose.material3.SnackbarHostState()
            composer.updateRememberedValue(snackbarSlot)
        }
        val snackbarHostState = snackbarSlot as androidx.compose.material3.SnackbarHostState
        composer.endReplaceGroup()
        val errorMessage = (uiState.value as ProfileUiState).errorMessage
        composer.startReplaceGroup(-938886967)
        val errorInvalid = composer.changed(uiState) or composer.changedInstance(profileViewModel)
        var errorSlot = composer.rememberedValue()
        if (errorInvalid || errorSlot == empty) {
            errorSlot = ShowErrorEffect(uiState, snackbarHostState, profileViewModel, null)
            composer.updateRememberedValue(errorSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val errorEffect = errorSlot as kotlin.Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        composebridge.ComposeBridge.launchedEffect(errorMessage, errorEffect, composer, 0)
        val infoMessage = (uiState.value as ProfileUiState).infoMessage
        composer.startReplaceGroup(-938881198)
        val messageInvalid = composer.changed(uiState) or composer.changedInstance(profileViewModel)
        var messageSlot = composer.rememberedValue()
        if (messageInvalid || messageSlot == empty) {
            messageSlot = ShowMessageEffect(uiState, snackbarHostState, profileViewModel, null)
            composer.updateRememberedValue(messageSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val messageEffect = messageSlot as kotlin.Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        composebridge.ComposeBridge.launchedEffect(infoMessage, messageEffect, composer, 0)
        val photoContract = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia()
        composer.startReplaceGroup(-938865260)
        val photoInvalid = composer.changedInstance(profileViewModel)
        var photoResultSlot = composer.rememberedValue()
        if (photoInvalid || photoResultSlot == empty) {
            photoResultSlot = PickResultHandler(profileViewModel, 2)
            composer.updateRememberedValue(photoResultSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val onPhotoResult = photoResultSlot as kotlin.Function1<Any?, Any?>
        composer.endReplaceGroup()
        val photoLauncher = composebridge.ComposeBridge.rememberLauncherForActivityResult(photoContract, onPhotoResult, composer, 0)
        val videoContract = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia()
        composer.startReplaceGroup(-938859468)
        val videoInvalid = composer.changedInstance(profileViewModel)
        var videoResultSlot = composer.rememberedValue()
        if (videoInvalid || videoResultSlot == empty) {
            videoResultSlot = MediaResultHandler(profileViewModel, 2)
            composer.updateRememberedValue(videoResultSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val onVideoResult = videoResultSlot as kotlin.Function1<Any?, Any?>
        composer.endReplaceGroup()
        val videoLauncher = composebridge.ComposeBridge.rememberLauncherForActivityResult(videoContract, onVideoResult, composer, 0)
        composer.startReplaceGroup(-938854383)
        var photoViewerSlot = composer.rememberedValue()
        val policy = androidx.compose.runtime.structuralEqualityPolicy()
        // Both viewer URLs start as null and are handed to ProfileScreenContent.
        if (photoViewerSlot == empty) {
            photoViewerSlot = androidx.compose.runtime.mutableStateOf(null, policy)
            composer.updateRememberedValue(photoViewerSlot)
        }
        val photoViewerUrl = photoViewerSlot as androidx.compose.runtime.MutableState<*>
        var videoViewerSlot = material.nextRememberedValue(composer, false, -938851988)
        if (videoViewerSlot == empty) {
            videoViewerSlot = androidx.compose.runtime.mutableStateOf(null, policy)
            composer.updateRememberedValue(videoViewerSlot)
        }
        val videoViewerUrl = videoViewerSlot as androidx.compose.runtime.MutableState<*>
        composer.endReplaceGroup()
        val isOwnProfile = (uiState.value as ProfileUiState).isOwnProfile
        // The back action is null when viewing your own profile without showBackButton. Otherwise
        // it is onNavigateBack.
        AppScaffold(
            if (isOwnProfile) "Me" else "Profile", null, null,
            if ((uiState.value as ProfileUiState).isOwnProfile && !showBackButton) null else onNavigateBack,
            false, false, null, null, null, null, null, null, false, snackbarHostState,
            androidx.compose.runtime.internal.composableLambda(composer, 1345093922, true, ProfileTopBarActions(onOpenSettings, uiState, 2)),
            null, null, false,
            androidx.compose.runtime.internal.composableLambda(composer, -376659655, true, ProfileScreenContent(
                    uiState, photoLauncher, videoLauncher, onEditProfile, onOpenSettings, onNavigateToThreads,
                    onOpenPrivacy, onNavigateToPointsDetails, onOpenFollowers, onOpenFollowing, photoViewerUrl,
                    videoViewerUrl, onOpenFriends, onNavigateToUserProfile, profileViewModel, coverHandler, extras,
                )),
            composer, 0, 100690944, 237558,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            ProfileScreen(
                onNavigateBack, showBackButton, coverHandler, extras, onEditProfile, onOpenFriends,
                onNavigateToUserProfile, onNavigateToThreads, onNavigateToPointsDetails, onOpenPrivacy,
                onOpenSettings, onNavigateToNotifications, onNavigateToQRCode, onSignOut, onOpenFollowers,
                onOpenFollowing, resolvedViewModel, restartComposer, changed or 1,
            )
        }
    }
}

/**
 * Bordered card with three equally weighted StatItem columns.
 */
fun ProfileStats(friends: Int, followers: Int, following: Int, parent: androidx.compose.runtime.Composer, changed: Int) {
    val composer = parent.startRestartGroup(1425375724)
    val flags = (if (composer.changed(friends)) 4 else 2) or changed or (if (composer.changed(followers)) 32 else 16) or
        (if (composer.changed(following)) 256 else 128)
    if ((flags and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.ui.Modifier
        val fillWidth = modifier.fillMaxWidth(1.0f)
        val padding = Dimens.spaceXl
        val padded = fillWidth.padding(padding, 0.0.dp)
        val corner = 16f
        val clipped = (padded).clip(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(corner)))
        val colorsLocal = androidx.compose.material3.LocalColorScheme
        val cardModifier = (clipped.background((composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).surface, androidx.compose.ui.graphics.RectangleShape)).border(androidx.compose.ui.unit.Dp(1f), androidx.compose.ui.graphics.Color(((composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).outline).value), androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(corner))).padding(0.0.dp, padding)
        val rowPolicy = composebridge.ComposeBridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceEvenly, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = (composer).materialize(cardModifier)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val rowScope = RowScopeInstance
        // Passes each count's group in the first slot and 0x30 for the label. StatItem then skips
        // probing the fixed label. For example, friends unchanged gives 2 or 0x30 = 50.
        StatItem(friends, flags and 0xe or 0x30, composer, with(rowScope) { modifier.weight(1f, true) }, "Friends")
        // shr 3 moves followers' group (bits 4 and 5) into the first slot; shr 6 does the same for
        // following.
        StatItem(followers, flags shr 3 and 0xe or 0x30, composer, with(rowScope) { modifier.weight(1f, true) }, "Followers")
        StatItem(following, flags shr 6 and 0xe or 0x30, composer, with(rowScope) { modifier.weight(1f, true) }, "Following")
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            ProfileStats(friends, followers, following, restartComposer, changed or 1)
        }
    }
}

/**
 * A count over its label. Groups preset by the caller are taken as given, and only the rest are
 * probed.
 */
fun StatItem(count: Int, changed: Int, parent: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier, label: String) {
    val composer = parent.startRestartGroup(-1275522776)
    var flags: Int
    if ((changed and 6) == 0) {
        flags = (if (composer.changed(count)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((flags and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val padded = modifier.padding(4.dp, 0.0.dp)
        val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
        val columnPolicy = composebridge.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composer, 48)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = (composer).materialize(padded)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val countText = count.toString()
        val typographyLocal = androidx.compose.material3.LocalTypography
        val countStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).titleLarge
        composebridge.ComposeBridge.text(
            countText, null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, 0L, 2, false, 1, 0, countStyle, composer,
            196608, 3120, 55262,
        )
        val labelStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).bodySmall
        composebridge.ComposeBridge.text(
            label, null, (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0,
            labelStyle, composer, flags shr 3 and 0xe, 0, 65018,
        )
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            StatItem(count, changed or 1, restartComposer, modifier, label)
        }
    }
}

/**
 * Clickable pill with a small icon and text. Both chips in the completeness card use it.
 */
fun PrivacyChip(text: String, onClick: kotlin.Function0<kotlin.Unit>, parent: androidx.compose.runtime.Composer, changed: Int) {
    val composer = parent.startRestartGroup(2012081506)
    val flags = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16)
    if ((flags and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.ui.Modifier
        val clipped = (modifier).clip(androidx.compose.foundation.shape.CircleShape)
        val colorsLocal = androidx.compose.material3.LocalColorScheme
        val clickable = clipped.background((composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).primaryContainer, androidx.compose.ui.graphics.RectangleShape).heightIn(min = 48.dp).clickable(onClick = onClick)
        val horizontalPadding = Dimens.spaceMd
        val verticalPadding = Dimens.spaceXs
        val padded = clickable.padding(horizontalPadding, verticalPadding)
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val rowPolicy = composebridge.ComposeBridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = (composer).materialize(padded)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val chipIcon = Icons.Filled.CheckCircle
        val primary = (composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).primary
        composebridge.ComposeBridge.icon(chipIcon, null, modifier.size(14.dp), primary.value.toLong(), composer, 432, 0)
        composebridge.ComposeBridge.spacer(modifier.width(verticalPadding), composer, 0)
        val textStyle = (composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).labelSmall
        val textColor = (composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).onPrimaryContainer
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        composebridge.ComposeBridge.text(
            text, LayoutWeightElement(1.0f, false), textColor.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
            textStyle, composer, flags and 0xe, 0, 65528,
        )
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int -> PrivacyChip(text, onClick, restartComposer, changed or 1) }
    }
}

// Looks at the path without its query string for a known video file extension.
fun isVideoUrl(url: String): Boolean {
    // Locale.ROOT keeps the lowercasing independent of the device language, so "CLIP.MP4" always
    // matches.
    val path = (url).substringBefore('?').lowercase(Locale.ROOT)
    // Only these six extensions count as video. Any other path, including one with no extension,
    // is treated as an image by ProfileCover.
    return (path).endsWith(".mp4", false) || (path).endsWith(".mov", false) || (path).endsWith(".m4v", false) ||
        (path).endsWith(".webm", false) || (path).endsWith(".3gp", false) || (path).endsWith(".mkv", false)
}
