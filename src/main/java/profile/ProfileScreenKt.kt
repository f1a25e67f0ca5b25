/*
 * Builds the user profile screen from composable functions, each of which takes a parent composer
 * and a changed bitmask. ProfileScreen resolves a ProfileViewModel and collects its uiState. It
 * also holds the snackbar state, two media pick launchers and two nullable viewer-URL states, and
 * passes all of them to ProfileScreenContent inside AppScaffold. ProfileHeader stacks
 * ProfileCover, an upload overlay, the cover menu, the ringed avatar and a column with the name,
 * handle, bio and website. ProfileCover chooses between CoverVideoPlayer and a cropped image, and
 * reports a tap as the URL plus a Boolean that is true for video and false for an image.
 * PhotoViewerDialog and VideoViewerDialog show media full screen, and each function ends by
 * storing a lambda that calls itself again with changed or 1.
 */
@file:JvmName("ProfileScreenKt")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package profile

import A0.G1_2
import A0.H1_2
import A0.P0_2
import A0.Q0_2
import A0.Z3_2
import A0.a2_2
import A0.c6_2
import A0.k7_2
import A0.r7_2
import A0.s7_2
import E0.B1_2
import E0.C1_2
import E0.D0_2
import E0.T_2
import E0.m0_2
import E0.q0_2
import Q0.a_2
import T8.a
import d1.a_2
import X0.g0_2
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.Modifier as FillElement
import i0.LayoutWeight as LayoutWeightElement
import androidx.compose.ui.platform.AndroidLocals as AndroidCompositionLocals_androidKt
import app.solronix.core.model.AccountPrivacy
import app.solronix.core.model.PrivacyAudience
import app.solronix.core.model.User
import app.chat.presentation.ChatCallback as PlayerViewBinder
import components.AppScaffold
import components.UserAvatar
import theme.AppColors
import app.ui.window.Dimens
import app.solronix.navigation.ActiveCallRouteNavigator as ProfileExtras
import i0.V_2
import i0.s0_2
import i0.w0_2
import java.util.Locale
import media.PickResultHandler
import app.chat.ui.VideoPlayerHandler as VideoViewFactory
import observers.PlayerLifecycleEffect
import picker.MediaResultHandler
import q1.n0_2
import toolbar.ProfileTopBarActions
import ui.icons.I1_2
import ui.icons.R1_2
import ui.icons.x0_2

const val DefaultSelection: Int = 0

/**
 * Gold used as the ProBadge background and as the avatar ring colour in ProfileHeader when
 * user.isPro is true, so changing it restyles both places at once.
 */
@JvmField
val ProGold: Long = B.v_2.c(4294288931L)

@JvmField
val AccentPurple: Long = B.v_2.c(4286470082L)

@JvmField
val AccentTeal: Long = B.v_2.c(4278224247L)

@JvmField
val AccentAmber: Long = B.v_2.c(4288308992L)

@JvmField
val AccentBlue: Long = B.v_2.c(4281303277L)

@JvmField
val AccentGreen: Long = B.v_2.c(4278232657L)

private val AccentRed: Long = B.v_2.c(4293613399L)

/**
 * Draws the v0.k_2 icon at Dimens.iconMd with no content description, tinted with the s colour
 * read from the Q0_2.a_5 local. The drawing branch is not run when changed is 0 and composer.t()
 * is true. In either case a ProfileContentLambda is stored on the scope object from composer.W()
 * whenever that call returns one.
 */
fun SecondaryIcon(changed: Int, parent: E0.k_2) {
    val composer = parent.q(862321908)
    if (changed == 0 && composer.t()) {
        composer.x()
    } else {
        val icon = v0.k_2.a()
        val tint = (composer.L(Q0_2.a_5) as P0_2).s
        H1_2.a(icon, null, androidx.compose.foundation.layout.g_2.l(Q0.h_2.a_2.a, Dimens.iconMd), tint, composer, 48, 0)
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = ProfileContentLambda()
    }
}

/**
 * Card showing a completeness percentage, a progress bar and two privacy chips. Each parameter
 * adds one bit pair to flags: percent adds 4 or 2, privacy adds 32 or 16, and onPrivacy adds 256
 * or 128, depending on what composer.i and composer.l return. The body is left out only when flags
 * and 0x93 equals 146 (0x92, meaning bit 0 is clear and the 2, 16 and 128 values are all set) and
 * composer.t() is true. For example, when percent contributes 4 and changed carries no 2, the
 * masked value lacks 2 and the card is drawn.
 */
fun ProfileCompletenessCard(
    percent: Int,
    privacy: AccountPrivacy,
    onPrivacy: h9.a_2<T8.E_2>,
    parent: E0.k_2,
    changed: Int,
) {
    val composer = parent.q(-383653489)
    val flags = changed or (if (composer.i(percent)) 4 else 2) or (if (composer.l(privacy)) 32 else 16) or
        (if (composer.l(onPrivacy)) 256 else 128)
    if ((flags and 0x93) == 146 && composer.t()) {
        composer.x()
    } else {
        val modifier = Q0.h_2.a_2.a
        // Card modifier chain: full width, horizontal padding of spaceXl, clipping to the
        // p0.f_2.b(16f) shape, the r colour as background, then another spaceXl padding on all
        // sides for the content.
        val fillWidth = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
        val horizontalPadding = Dimens.spaceXl
        val clipped = J7.d_2.h(
            androidx.compose.foundation.layout.f_2.h(fillWidth, horizontalPadding, 0.0f, 2),
            p0.f_2.b(16f),
        )
        val colorsLocal = Q0_2.a_5
        val cardModifier = androidx.compose.foundation.layout.f_2.f(
            androidx.compose.foundation.a_2.b(clipped, (composer.L(colorsLocal) as P0_2).r, g0_2.a),
            horizontalPadding,
        )
        val columnPolicy = i0.q_2.a(i0.c_2.c, Q0.b_2.a_2.m, composer, 0)
        val columnHash = composer.P
        val columnLocals = composer.Q()
        val columnModifier = Q0.g_2.c(composer, cardModifier)
        val nodeFactory = p1.g_2.a_2.b_4
        // Node set-up, repeated for every row, column and box in this file. After composer.s(), a
        // node is created from nodeFactory when composer.O is true; otherwise composer.B() is
        // called. The measure policy, locals and modifier are then set through C1_2.i. The hash is
        // written through C4.h_2.f only when composer.O is true or the value from composer.g()
        // differs from columnHash.
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        val setMeasurePolicy = p1.g_2.a_2.f
        C1_2.i(composer, setMeasurePolicy, columnPolicy)
        val setLocals = p1.g_2.a_2.e_4
        C1_2.i(composer, setLocals, columnLocals)
        val setHash = p1.g_2.a_2.g
        if (composer.O || composer.g() != columnHash) {
            C4.h_2.f(columnHash, composer, columnHash, setHash)
        }
        val setModifier = p1.g_2.a_2.d_4
        C1_2.i(composer, setModifier, columnModifier)
        val centerVertically = Q0.b_2.a_2.k
        val rowPolicy = s0_2.b(i0.c_2.a, centerVertically, composer, 48)
        val rowHash = composer.P
        val rowLocals = composer.Q()
        val rowModifier = Q0.g_2.c(composer, modifier)
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        C1_2.i(composer, setMeasurePolicy, rowPolicy)
        C1_2.i(composer, setLocals, rowLocals)
        if (composer.O || composer.g() != rowHash) {
            C4.h_2.f(rowHash, composer, rowHash, setHash)
        }
        C1_2.i(composer, setModifier, rowModifier)
        val typographyLocal = s7_2.a_5
        val titleStyle = (composer.L(typographyLocal) as r7_2).i
        val titleColor = (composer.L(colorsLocal) as P0_2).q
        val semiBold = D1.n.e
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // The title is weighted 1.0 in the row, which pushes the unweighted percent text after it
        // to the row's end. Both texts use semi-bold and bold from D1.n, with the title colour q
        // and the accent colour a.
        k7_2.b(
            "Profile completeness", LayoutWeightElement(1.0f, true), titleColor, 0L, null, semiBold, null, 0L, null,
            0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65496,
        )
        // Text such as "75%" for percent 75. The number is not clamped, so whatever the caller
        // passes is shown verbatim.
        val percentText = "$percent%"
        val percentStyle = (composer.L(typographyLocal) as r7_2).h
        val bold = D1.n.f
        k7_2.b(
            percentText, null, (composer.L(colorsLocal) as P0_2).a, 0L, null, bold, null, 0L, null, 0L, 0, false, 0,
            0, percentStyle, composer, 196608, 0, 65498,
        )
        composer.U(true)
        val smallSpace = Dimens.spaceXs
        E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.f(modifier, smallSpace))
        val hintStyle = (composer.L(typographyLocal) as r7_2).l
        k7_2.b(
            "Add a bio, photo, and links to make your profile feel complete.", null,
            (composer.L(colorsLocal) as P0_2).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle,
            composer, 6, 0, 65530,
        )
        val largeSpace = Dimens.spaceLg
        E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.f(modifier, largeSpace))
        composer.K(-85985500)
        // The progress lambda returns percent / 100f, so 75 gives 0.75. It is rebuilt and stored
        // with composer.D only when the percent bits of flags equal 4 or the slot from
        // composer.g() holds the empty value. Otherwise the stored lambda is reused.
        val percentChanged = (flags and 0xe) == 4
        var progressSlot = composer.g()
        if (percentChanged || progressSlot == E0.k_2.a_2.a) {
            progressSlot = { percent / 100f }
            composer.D(progressSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val progress = progressSlot as h9.a_2<Float>
        composer.U(false)
        // The progress indicator fills the width at height 8 and is clipped by p0.f_2.a(). It uses
        // colour a for the bar, and X0.J_2.b is given colour A with 0.3 to derive the track
        // colour.
        Z3_2.c(
            progress,
            J7.d_2.h(
                androidx.compose.foundation.layout.g_2.f(androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), 8f),
                p0.f_2.a(),
            ),
            (composer.L(colorsLocal) as P0_2).a,
            X0.J_2.b((composer.L(colorsLocal) as P0_2).A, 0.3f),
            0, 0.0f, null, composer, 0, 112,
        )
        E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.f(modifier, largeSpace))
        // Flow of privacy chips spaced spaceMd across and spaceXs down. Both chips call the same
        // onPrivacy callback, so tapping either one opens the same destination.
        i0.J_2.a(
            androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), i0.c_2.g(Dimens.spaceMd),
            i0.c_2.g(smallSpace), 0, 0, null,
            M0.b_2.b(715251220, object : h9.q_2<V_2, E0.k_2, Int, T8.E_2> {
                override fun invoke(scope: V_2, rowComposer: E0.k_2, rowChanged: Int): T8.E_2 {
                    if ((rowChanged and 0x11) == 16 && rowComposer.t()) {
                        rowComposer.x()
                    } else {
                        // When onlineVisibility is SAME_AS_LAST_SEEN, the chip shows
                        // privacy.lastSeen's label instead. For example, if last seen is limited
                        // to friends, the chip reads "Online visibility: " followed by that
                        // audience's label, not a "same as" label. Any other value shows its own
                        // label.
                        val online = privacy.onlineVisibility
                        val onlineText = "Online visibility: " +
                            (if (online == PrivacyAudience.SAME_AS_LAST_SEEN) privacy.lastSeen else online).label
                        PrivacyChip(onlineText, onPrivacy, rowComposer, 0)
                        PrivacyChip("Friend list: " + privacy.friendList.label, onPrivacy, rowComposer, 0)
                    }
                    return T8.E_2.a
                }
            }, composer),
            composer, 1572870, 56,
        )
        composer.U(true)
    }
    val scope = composer.W()
    if (scope != null) {
        // Stores a lambda that calls this card again with the same arguments and changed or 1, so
        // bit 1 is always set on those calls.
        scope.d = { restartComposer: E0.k_2, _: Int ->
            ProfileCompletenessCard(percent, privacy, onPrivacy, restartComposer, changed or 1)
        }
    }
}

/**
 * Cover area that fills the width at the given height, is tagged "profile-cover" through e_2.a,
 * and has the c colour as background. Each parameter is read only when its bits in changed are
 * zero. ProfileHeader passes 384, which presets the onOpenCover bits (0x180), so
 * composer.l(onOpenCover) is never called from there and those bits pass straight into flags.
 */
fun ProfileCover(
    coverUrl: String?,
    coverVideoUrl: String?,
    onOpenCover: h9.p_2<in String, in Boolean, T8.E_2>,
    height: Float,
    parent: E0.k_2,
    changed: Int,
) {
    val composer = parent.q(-101919492)
    var flags: Int
    if ((changed and 6) == 0) {
        flags = (if (composer.J(coverUrl)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.J(coverVideoUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.l(onOpenCover)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.h(height)) 2048 else 1024)
    }
    // The skip test masks flags with 0x493 and compares it to 1170 (0x492). All four parameters
    // must have their 2, 16, 128 and 1024 values and bit 0 must be clear before composer.t() is
    // asked at all.
    if ((flags and 0x493) == 1170 && composer.t()) {
        composer.x()
    } else {
        val tagged = androidx.compose.ui.platform.e_2.a(
            J7.d_2.i(
                androidx.compose.foundation.layout.g_2.f(
                    androidx.compose.foundation.layout.g_2.d(Q0.h_2.a_2.a, 1.0f), height,
                ),
            ),
            "profile-cover",
        )
        val colorsLocal = Q0_2.a_5
        val background = androidx.compose.foundation.a_2.b(tagged, (composer.L(colorsLocal) as P0_2).c, g0_2.a)
        val topStart = Q0.b_2.a_2.a
        val boxPolicy = i0.i_2.e(topStart, false)
        val boxHash = composer.P
        val boxLocals = composer.Q()
        val boxModifier = Q0.g_2.c(composer, background)
        val nodeFactory = p1.g_2.a_2.b_4
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        val setMeasurePolicy = p1.g_2.a_2.f
        C1_2.i(composer, setMeasurePolicy, boxPolicy)
        val setLocals = p1.g_2.a_2.e_4
        C1_2.i(composer, setLocals, boxLocals)
        val setHash = p1.g_2.a_2.g
        if (composer.O || composer.g() != boxHash) {
            C4.h_2.f(boxHash, composer, boxHash, setHash)
        }
        val setModifier = p1.g_2.a_2.d_4
        C1_2.i(composer, setModifier, boxModifier)
        // A set cover video wins; a cover URL that points at a video file is played as one too.
        val videoUrl: String? = if (coverVideoUrl != null && !q9.t_2.o0(coverVideoUrl)) {
            coverVideoUrl
        } else if (coverUrl != null && !q9.t_2.o0(coverUrl) && isVideoUrl(coverUrl)) {
            coverUrl
        } else {
            null
        }
        // An image is shown only for a coverUrl that is non-null, not rejected by q9.t_2.o0 and
        // not a video. If both URLs are set, the video branch wins and the image is never loaded.
        // If neither qualifies, the empty branch below draws nothing on top of the background.
        val imageUrl: String? =
            if (coverUrl != null && !q9.t_2.o0(coverUrl) && !isVideoUrl(coverUrl)) coverUrl else null
        val empty = E0.k_2.a_2.a
        // Video branch. The openVideo lambda passes videoUrl and true to onOpenCover. It is
        // rebuilt when the onOpenCover bits equal 256, when composer.J(videoUrl) returns true, or
        // when the slot is empty, so a new URL never reuses a lambda holding the old one.
        if (videoUrl != null) {
            composer.K(-2099668510)
            composer.r(-1867773877, videoUrl)
            composer.K(-1867771753)
            val invalid = ((flags and 0x380) == 256) or composer.J(videoUrl)
            var openVideo = composer.g()
            if (invalid || openVideo == empty) {
                openVideo = { onOpenCover.invoke(videoUrl, true) }
                composer.D(openVideo)
            }
            @Suppress("UNCHECKED_CAST")
            val onOpenVideo = openVideo as h9.a_2<T8.E_2>
            composer.U(false)
            CoverVideoPlayer(videoUrl, onOpenVideo, composer, 0)
            composer.U(false)
            composer.U(false)
        } else if (imageUrl != null) {
            composer.K(-1867769012)
            val fill: FillElement = androidx.compose.foundation.layout.g_2.b
            composer.K(-1867766152)
            val invalid = ((flags and 0x380) == 256) or composer.J(imageUrl)
            var openImage = composer.g()
            if (invalid || openImage == empty) {
                openImage = { onOpenCover.invoke(imageUrl, false) }
                composer.D(openImage)
            }
            @Suppress("UNCHECKED_CAST")
            val onOpenImage = openImage as h9.a_2<T8.E_2>
            composer.U(false)
            val clickable = androidx.compose.foundation.b_2.c(fill, false, null, null, onOpenImage, 7)
            val imageBoxPolicy = i0.i_2.e(topStart, false)
            val imageBoxHash = composer.P
            val imageBoxLocals = composer.Q()
            val imageBoxModifier = Q0.g_2.c(composer, clickable)
            composer.s()
            if (composer.O) {
                composer.c(nodeFactory)
            } else {
                composer.B()
            }
            C1_2.i(composer, setMeasurePolicy, imageBoxPolicy)
            C1_2.i(composer, setLocals, imageBoxLocals)
            if (composer.O || composer.g() != imageBoxHash) {
                C4.h_2.f(imageBoxHash, composer, imageBoxHash, setHash)
            }
            C1_2.i(composer, setModifier, imageBoxModifier)
            val crop = n1.j_2.a_2.a
            val placeholder = c1.b_2((composer.L(colorsLocal) as P0_2).c)
            val failure = c1.b_2((composer.L(colorsLocal) as P0_2).c)
            composer.f(1693837359)
            val center = Q0.b_2.a_2.e
            val requestOptions = B5.v_2.a
            val imageLoader = B5.x_2.a(B5.y_2.a, composer)
            composer.f(-1481548872)
            // The request is built from imageUrl, B5.v_2.a and the image loader taken from
            // B5.x_2.a. It is then drawn through B5.e_2.a with the painters from B5.M_2.
            val request = B5.m_2(imageUrl, requestOptions, imageLoader)
            B5.e_2.a(
                request, "Profile cover", fill, B5.M_2(placeholder, failure, failure), null, center, crop, null,
                composer, 1573296, 0,
            )
            composer.U(false)
            composer.U(false)
            composer.U(true)
            composer.U(false)
        } else {
            composer.K(-2065689534)
            composer.U(false)
        }
        composer.U(true)
    }
    val scope = composer.W()
    if (scope != null) {
        // ProfileItemContent gets every original argument and the untouched changed value.
        scope.d = ProfileItemContent(coverUrl, coverVideoUrl, onOpenCover, height, changed)
    }
}

/**
 * Shows url in a dialog created by O1.j_2.a with onDismiss and O1.C_2(3, 0). Inside is a black
 * full-size box holding a view made by VideoViewFactory(url, 2), plus a close button that calls
 * onDismiss. Only url adds bits to the skip test: 4 or 2, masked with 0x13 against 18.
 */
fun VideoViewerDialog(url: String, onDismiss: h9.a_2<T8.E_2>, parent: E0.k_2, changed: Int) {
    val composer = parent.q(1922634274)
    if ((((if (composer.J(url)) 4 else 2) or changed) and 0x13) == 18 && composer.t()) {
        composer.x()
    } else {
        O1.j_2.a(onDismiss, O1.C_2(3, 0), M0.b_2.b(918814827, object : h9.p_2<E0.k_2, Int, T8.E_2> {
            override fun invoke(dialogComposer: E0.k_2, dialogChanged: Int): T8.E_2 {
                if ((dialogChanged and 3) == 2 && dialogComposer.t()) {
                    dialogComposer.x()
                } else {
                    val modifier = Q0.h_2.a_2.a
                    val fill: FillElement = androidx.compose.foundation.layout.g_2.b
                    val background = androidx.compose.foundation.a_2.b(fill, X0.J_2.b, g0_2.a)
                    val boxPolicy = i0.i_2.e(Q0.b_2.a_2.e, false)
                    val boxHash = dialogComposer.E()
                    val boxLocals = dialogComposer.z()
                    val boxModifier = Q0.g_2.c(dialogComposer, background)
                    val nodeFactory = p1.g_2.a_2.b_4
                    // If dialogComposer.v() returns null, C7.b_2.i() runs and a
                    // NullPointerException is thrown before any node is made.
                    if (dialogComposer.v() == null) {
                        C7.b_2.i()
                        throw NullPointerException()
                    }
                    dialogComposer.s()
                    if (dialogComposer.n()) {
                        dialogComposer.c(nodeFactory)
                    } else {
                        dialogComposer.B()
                    }
                    C1_2.i(dialogComposer, p1.g_2.a_2.f, boxPolicy)
                    C1_2.i(dialogComposer, p1.g_2.a_2.e_4, boxLocals)
                    val setHash = p1.g_2.a_2.g
                    if (dialogComposer.n() || dialogComposer.g() != boxHash) {
                        C3.c_2.f(boxHash, dialogComposer, boxHash, setHash)
                    }
                    C1_2.i(dialogComposer, p1.g_2.a_2.d_4, boxModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    dialogComposer.K(-1155372976)
                    // The factory is recreated only when composer.J(url) reports true or the slot
                    // is empty. Opening the dialog for a different URL therefore hands a new
                    // factory to the view interop call.
                    val urlChanged = dialogComposer.J(url)
                    var factorySlot = dialogComposer.g()
                    if (urlChanged || factorySlot == E0.k_2.a_2.a) {
                        factorySlot = VideoViewFactory(url, 2)
                        dialogComposer.D(factorySlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val factory = factorySlot as h9.l_2<Context, Any?>
                    dialogComposer.C()
                    androidx.compose.ui.viewinterop.a_2.a(factory, fill, null, dialogComposer, 48)
                    // The close button is placed by boxScope.b with Q0.b_2.a_2.c and padded by
                    // spaceLg. Its icon comes from ProfileScreenSingletons.
                    val closeModifier = androidx.compose.foundation.layout.f_2.f(
                        boxScope.b(modifier, Q0.b_2.a_2.c), Dimens.spaceLg,
                    )
                    val closeIcon = ProfileScreenSingletons.videoDialogCloseIcon
                    G1_2.c(onDismiss, closeModifier, false, null, closeIcon, dialogComposer, 196608, 28)
                    dialogComposer.I()
                }
                return T8.E_2.a
            }
        }, composer), composer, 438)
    }
    val scope = composer.W()
    if (scope != null) {
        // WrappedComposable is stored with url, onDismiss and changed.
        scope.d = app.solronix.ui2.WrappedComposable(url, onDismiss, changed)
    }
}

/**
 * Plays a cover video in a black, clickable, full-size box, with a poster frame, a player view and
 * a muted badge in one corner. Context and the lifecycle owner are read from locals. A single
 * CoverVideoPlayerState is shared by PlayerLifecycleEffect and PlayerViewBinder, so the lifecycle
 * handling and the view both act on the same player state.
 */
fun CoverVideoPlayer(url: String, onClick: h9.a_2<T8.E_2>, parent: E0.k_2, changed: Int) {
    val composer = parent.q(-1484313989)
    val flags = (if (composer.J(url)) 4 else 2) or changed or (if (composer.l(onClick)) 32 else 16)
    if ((flags and 0x13) == 18 && composer.t()) {
        composer.x()
    } else {
        val context = composer.L(AndroidCompositionLocals_androidKt.b_4) as Context
        val lifecycleOwner: androidx.lifecycle.r_2 = composer.L(x2.c_2.a_5)
        composer.K(-731460962)
        // The poster producer is rebuilt when composer.l(context) is true or the url bits equal 4.
        // It then captures the current context and URL for loadVideoFrame.
        val contextChanged = composer.l(context)
        val urlBits = flags and 0xe
        val posterInvalid = contextChanged or (urlBits == 4)
        var producerSlot = composer.g()
        val empty = E0.k_2.a_2.a
        if (posterInvalid || producerSlot == empty) {
            // Loads a still frame of the cover video off the main thread to show as a poster.
            val producer: suspend D0_2<Bitmap?>.() -> Unit = {
                value = C5.g_2.G(A9.b_2.b) {
                    // Any failure, such as an unreachable source or an unsupported format, becomes
                    // a null poster instead of an exception (loadVideoFrame).
                    loadVideoFrame(context, url)
                }
            }
            producerSlot = producer
            composer.D(producerSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val posterProducer = producerSlot as h9.p_2<Any?, Any?, Any?>
        composer.U(false)
        // t9.M_2.v starts from null and gets url and the producer. The passed flags move the url
        // bits three places left into 0x70 and add 6, so url bits of 4 become 32.
        val poster = t9.M_2.v(null, url, posterProducer, composer, flags shl 3 and 0x70 or 6)
        composer.K(-731457658)
        var holderSlot = composer.g()
        // The player state is created only when the slot is empty, not on a URL change. A new URL
        // therefore keeps the same holder while the binder below is rebuilt with the new URL.
        if (holderSlot == empty) {
            holderSlot = CoverVideoPlayerState()
            composer.D(holderSlot)
        }
        val playerState = holderSlot as CoverVideoPlayerState
        composer.U(false)
        composer.K(-731454592)
        // PlayerLifecycleEffect(5, lifecycleOwner, playerState) is rebuilt when either the state
        // or the owner changes. It is handed to T_2.b together with lifecycleOwner and url.
        val observerInvalid = composer.l(playerState) or composer.l(lifecycleOwner)
        var observerSlot = composer.g()
        if (observerInvalid || observerSlot == empty) {
            observerSlot = PlayerLifecycleEffect(5, lifecycleOwner, playerState)
            composer.D(observerSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val lifecycleEffect = observerSlot as h9.l_2<Any?, Any?>
        composer.U(false)
        T_2.b(lifecycleOwner, url, lifecycleEffect, composer)
        val modifier = Q0.h_2.a_2.a
        val fill: FillElement = androidx.compose.foundation.layout.g_2.b
        val black = X0.J_2.b
        val rectangle = g0_2.a
        // The whole black box calls onClick. From ProfileCover this is the lambda that opens the
        // cover with the video flag set to true.
        val clickable = androidx.compose.foundation.b_2.c(
            androidx.compose.foundation.a_2.b(fill, black, rectangle), false, null, null, onClick, 7,
        )
        val center = Q0.b_2.a_2.e
        val boxPolicy = i0.i_2.e(center, false)
        val boxHash = composer.P
        val boxLocals = composer.Q()
        val boxModifier = Q0.g_2.c(composer, clickable)
        val nodeFactory = p1.g_2.a_2.b_4
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        val setMeasurePolicy = p1.g_2.a_2.f
        C1_2.i(composer, setMeasurePolicy, boxPolicy)
        val setLocals = p1.g_2.a_2.e_4
        C1_2.i(composer, setLocals, boxLocals)
        val setHash = p1.g_2.a_2.g
        if (composer.O || composer.g() != boxHash) {
            C4.h_2.f(boxHash, composer, boxHash, setHash)
        }
        val setModifier = p1.g_2.a_2.d_4
        C1_2.i(composer, setModifier, boxModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The poster is drawn only once the producer has set a non-null Bitmap. It is added before
        // the player view, so the view comes after it in the same box.
        val bitmap = poster.value as Bitmap?
        composer.K(-1328404749)
        if (bitmap != null) {
            d0.V_2.b(X0.r_2(bitmap), null, fill, composer, 25008, 232)
        }
        composer.U(false)
        composer.K(-1328394423)
        // The binder is rebuilt when composer.l(playerState) is true or the url bits equal 4.
        val viewInvalid = composer.l(playerState) or (urlBits == 4)
        var binderSlot = composer.g()
        if (viewInvalid || binderSlot == empty) {
            binderSlot = PlayerViewBinder(4, playerState, url)
            composer.D(binderSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val viewFactory = binderSlot as h9.l_2<Context, Any?>
        composer.U(false)
        androidx.compose.ui.viewinterop.a_2.a(viewFactory, fill, null, composer, 48)
        // The badge is a 28-unit p0.f_2.a-shaped scrim tile, placed with Q0.b_2.a_2.i and padded
        // spaceMd. It holds a 16-unit white icon whose description says that a tap opens the video
        // with sound.
        val badgeModifier = androidx.compose.foundation.a_2.b(
            J7.d_2.h(
                androidx.compose.foundation.layout.g_2.l(
                    androidx.compose.foundation.layout.f_2.f(boxScope.b(modifier, Q0.b_2.a_2.i), Dimens.spaceMd),
                    28f,
                ),
                p0.f_2.a,
            ),
            AppColors.scrim, rectangle,
        )
        val badgePolicy = i0.i_2.e(center, false)
        val badgeHash = composer.P
        val badgeLocals = composer.Q()
        val badgeBoxModifier = Q0.g_2.c(composer, badgeModifier)
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        C1_2.i(composer, setMeasurePolicy, badgePolicy)
        C1_2.i(composer, setLocals, badgeLocals)
        if (composer.O || composer.g() != badgeHash) {
            C4.h_2.f(badgeHash, composer, badgeHash, setHash)
        }
        C1_2.i(composer, setModifier, badgeBoxModifier)
        val mutedIcon = v0.x_2.a()
        val white = X0.J_2.d
        H1_2.a(
            mutedIcon, "Cover video is muted. Tap to open with sound.",
            androidx.compose.foundation.layout.g_2.l(modifier, 16f), white, composer, 3504, 0,
        )
        composer.U(true)
        composer.U(true)
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = { restartComposer: E0.k_2, _: Int ->
            CoverVideoPlayer(url, onClick, restartComposer, changed or 1)
        }
    }
}

/**
 * Shows a photo full screen in a black dialog with gesture handling and a close button. Three
 * float states are created only once, from empty slots: scale starting at 1.0, and offsetX and
 * offsetY starting at 0. The same three are passed to both PhotoZoomGestures and PhotoTapGestures,
 * so either handler changes the values the transform below reads.
 */
fun PhotoViewerDialog(url: String, onDismiss: h9.a_2<T8.E_2>, parent: E0.k_2, changed: Int) {
    val composer = parent.q(664538265)
    if ((((if (composer.J(url)) 4 else 2) or changed) and 0x13) == 18 && composer.t()) {
        composer.x()
    } else {
        O1.j_2.a(onDismiss, O1.C_2(3, 0), M0.b_2.b(195535856, object : h9.p_2<E0.k_2, Int, T8.E_2> {
            override fun invoke(dialogComposer: E0.k_2, dialogChanged: Int): T8.E_2 {
                if ((dialogChanged and 3) == 2 && dialogComposer.t()) {
                    dialogComposer.x()
                } else {
                    dialogComposer.K(668541984)
                    var scaleSlot = dialogComposer.g()
                    val empty = E0.k_2.a_2.a
                    if (scaleSlot == empty) {
                        scaleSlot = D1.b_2.v(1.0f)
                        dialogComposer.D(scaleSlot)
                    }
                    val scale = scaleSlot as m0_2
                    dialogComposer.C()
                    dialogComposer.K(668543904)
                    var offsetXSlot = dialogComposer.g()
                    if (offsetXSlot == empty) {
                        offsetXSlot = D1.b_2.v(0.0f)
                        dialogComposer.D(offsetXSlot)
                    }
                    val offsetX = offsetXSlot as m0_2
                    dialogComposer.C()
                    dialogComposer.K(668545824)
                    var offsetYSlot = dialogComposer.g()
                    if (offsetYSlot == empty) {
                        offsetYSlot = D1.b_2.v(0.0f)
                        dialogComposer.D(offsetYSlot)
                    }
                    val offsetY = offsetYSlot as m0_2
                    dialogComposer.C()
                    val modifier = Q0.h_2.a_2.a
                    val fill: FillElement = androidx.compose.foundation.layout.g_2.b
                    val background = androidx.compose.foundation.a_2.b(fill, X0.J_2.b, g0_2.a)
                    dialogComposer.K(668552279)
                    var zoomSlot = dialogComposer.g()
                    if (zoomSlot == empty) {
                        zoomSlot = PhotoZoomGestures(scale, offsetX, offsetY, null)
                        dialogComposer.D(zoomSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val zoomHandler = zoomSlot as h9.p_2<Any?, Any?, Any?>
                    dialogComposer.C()
                    // Both gesture handlers are attached through j1.I_2.a with url as the second
                    // argument. The zoom handler is applied first and the tap handler on top of
                    // the result.
                    val withZoom = j1.I_2.a(background, url, zoomHandler)
                    dialogComposer.K(668567602)
                    var tapSlot = dialogComposer.g()
                    if (tapSlot == empty) {
                        tapSlot = PhotoTapGestures(scale, offsetX, offsetY, null)
                        dialogComposer.D(tapSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val tapHandler = tapSlot as h9.p_2<Any?, Any?, Any?>
                    dialogComposer.C()
                    val withTaps = j1.I_2.a(withZoom, url, tapHandler)
                    val boxPolicy = i0.i_2.e(Q0.b_2.a_2.e, false)
                    val boxHash = dialogComposer.E()
                    val boxLocals = dialogComposer.z()
                    val boxModifier = Q0.g_2.c(dialogComposer, withTaps)
                    val nodeFactory = p1.g_2.a_2.b_4
                    if (dialogComposer.v() == null) {
                        C7.b_2.i()
                        throw NullPointerException()
                    }
                    dialogComposer.s()
                    if (dialogComposer.n()) {
                        dialogComposer.c(nodeFactory)
                    } else {
                        dialogComposer.B()
                    }
                    C1_2.i(dialogComposer, p1.g_2.a_2.f, boxPolicy)
                    C1_2.i(dialogComposer, p1.g_2.a_2.e_4, boxLocals)
                    val setHash = p1.g_2.a_2.g
                    if (dialogComposer.n() || dialogComposer.g() != boxHash) {
                        C3.c_2.f(boxHash, dialogComposer, boxHash, setHash)
                    }
                    C1_2.i(dialogComposer, p1.g_2.a_2.d_4, boxModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val fit = n1.j_2.a_2.b
                    // scale.g() is passed for both scale arguments, so the zoom is uniform,
                    // followed by offsetX.g() and offsetY.g(). A scale of 2.0 with offsets of 0
                    // enlarges the image in place.
                    val transformed = androidx.compose.ui.graphics.a_2.b(
                        fill, scale.g(), scale.g(), 0.0f, offsetX.g(), offsetY.g(), 0.0f, 0.0f, null, false, 131044,
                    )
                    val loading = ProfileScreenSingletons.photoLoading
                    val failure = ProfileScreenSingletons.photoFailure
                    // The image is loaded from url with fit scaling n1.j_2.a_2.b and the
                    // description "Photo". Loading and failure painters come from
                    // ProfileScreenSingletons.
                    B5.B_2.a(url, "Photo", transformed, loading, failure, fit, dialogComposer, 1597488)
                    val closeModifier = androidx.compose.foundation.layout.f_2.f(
                        boxScope.b(modifier, Q0.b_2.a_2.c), Dimens.spaceLg,
                    )
                    val closeIcon = ProfileScreenSingletons.photoDialogCloseIcon
                    G1_2.c(onDismiss, closeModifier, false, null, closeIcon, dialogComposer, 196608, 28)
                    dialogComposer.I()
                }
                return T8.E_2.a
            }
        }, composer), composer, 438)
    }
    val scope = composer.W()
    if (scope != null) {
        // ProfileDispatchContent is stored with url, onDismiss and changed.
        scope.d = ProfileDispatchContent(url, onDismiss, changed)
    }
}

/**
 * Small badge with the ProGold background, clipped by p0.f_2.a() and padded spaceSm by 2. It holds
 * a 14-unit icon and the bold "PRO" text, both coloured with the same B.v_2.c value. The spacer
 * between them reuses verticalPadding, so it is 2 wide.
 */
fun ProBadge(changed: Int, parent: E0.k_2) {
    val composer = parent.q(523641353)
    if (changed == 0 && composer.t()) {
        composer.x()
    } else {
        val modifier = Q0.h_2.a_2.a
        val clipped = J7.d_2.h(modifier, p0.f_2.a())
        val rectangle = g0_2.a
        val background = androidx.compose.foundation.a_2.b(clipped, ProGold, rectangle)
        val horizontalPadding = Dimens.spaceSm
        val verticalPadding = 2f
        val padded = androidx.compose.foundation.layout.f_2.g(background, horizontalPadding, verticalPadding)
        val centerVertically = Q0.b_2.a_2.k
        val rowPolicy = s0_2.b(i0.c_2.a, centerVertically, composer, 48)
        val rowHash = composer.P
        val rowLocals = composer.Q()
        val rowModifier = Q0.g_2.c(composer, padded)
        val nodeFactory = p1.g_2.a_2.b_4
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        C1_2.i(composer, p1.g_2.a_2.f, rowPolicy)
        C1_2.i(composer, p1.g_2.a_2.e_4, rowLocals)
        val setHash = p1.g_2.a_2.g
        if (composer.O || composer.g() != rowHash) {
            C4.h_2.f(rowHash, composer, rowHash, setHash)
        }
        C1_2.i(composer, p1.g_2.a_2.d_4, rowModifier)
        val proIcon = R1_2.a()
        val darkBrown = B.v_2.c(4283050752L)
        H1_2.a(proIcon, null, androidx.compose.foundation.layout.g_2.l(modifier, 14f), darkBrown, composer, 3504, 0)
        E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.p(modifier, verticalPadding))
        val labelStyle = (composer.L(s7_2.a_5) as r7_2).o
        k7_2.b(
            "PRO", null, B.v_2.c(4283050752L), 0L, null, D1.n.f, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
            composer, 196998, 0, 65498,
        )
        composer.U(true)
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = { restartComposer: E0.k_2, _: Int -> ProBadge(changed or 1, restartComposer) }
    }
}

/**
 * Action tile with an icon above a label. Bit 0x10 of defaults means highlighted was not supplied:
 * flags get 0x6000 and isHighlighted is forced to false. When highlighted, the container uses
 * colour a and the content colour b; otherwise the container uses r and the content s. The restart
 * lambda receives isHighlighted after this default is applied.
 */
fun ProfileActionButton(
    changed: Int,
    defaults: Int,
    parent: E0.k_2,
    modifier: Q0.h_2,
    icon: d1.d_2,
    onClick: h9.a_2<T8.E_2>,
    label: String,
    highlighted: Boolean,
) {
    var isHighlighted = highlighted
    val composer = parent.q(-2100572898)
    var flags = (if (composer.J(icon)) 4 else 2) or changed or (if (composer.l(onClick)) 256 else 128) or
        (if (composer.J(modifier)) 2048 else 1024)
    val highlightedDefault = defaults and 0x10
    if (highlightedDefault != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.d(isHighlighted)) 16384 else 8192)
    }
    // The body is left out only when flags and 0x2493 equals 9362 (0x2492), with bit 0 clear, and
    // composer.t() is true.
    if ((flags and 0x2493) == 9362 && composer.t()) {
        composer.x()
    } else {
        if (highlightedDefault != 0) {
            isHighlighted = false
        }
        val containerColor: Long
        if (isHighlighted) {
            composer.K(-1363150602)
            containerColor = (composer.L(Q0_2.a_5) as P0_2).a
        } else {
            composer.K(-1363149347)
            containerColor = (composer.L(Q0_2.a_5) as P0_2).r
        }
        composer.U(false)
        val contentColor: Long
        if (isHighlighted) {
            composer.K(-1363147048)
            contentColor = (composer.L(Q0_2.a_5) as P0_2).b
        } else {
            composer.K(-1363145729)
            contentColor = (composer.L(Q0_2.a_5) as P0_2).s
        }
        composer.U(false)
        // The tile gets 56 through g_2.h, the p0.f_2.b(14f) shape, the container colour, and a
        // click handler built with w1.i_2(0). Padding of 6 on each side goes around the centered
        // column.
        val clickable = androidx.compose.foundation.b_2.c(
            androidx.compose.foundation.a_2.b(
                J7.d_2.h(androidx.compose.foundation.layout.g_2.h(modifier, 56f, 0.0f, 2), p0.f_2.b(14f)),
                containerColor, g0_2.a,
            ),
            false, null, w1.i_2(0), onClick, 3,
        )
        val padding = 6f
        val padded = androidx.compose.foundation.layout.f_2.g(clickable, padding, padding)
        val columnPolicy = i0.q_2.a(i0.c_2.e, Q0.b_2.a_2.n, composer, 54)
        val columnHash = composer.P
        val columnLocals = composer.Q()
        val columnModifier = Q0.g_2.c(composer, padded)
        val nodeFactory = p1.g_2.a_2.b_4
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        C1_2.i(composer, p1.g_2.a_2.f, columnPolicy)
        C1_2.i(composer, p1.g_2.a_2.e_4, columnLocals)
        val setHash = p1.g_2.a_2.g
        if (composer.O || composer.g() != columnHash) {
            C4.h_2.f(columnHash, composer, columnHash, setHash)
        }
        C1_2.i(composer, p1.g_2.a_2.d_4, columnModifier)
        val base = Q0.h_2.a_2.a
        // flags and 0xe forwards the icon's own change bits to H1_2.a, with 0x1b0 added for the
        // fixed arguments.
        H1_2.a(
            icon, null, androidx.compose.foundation.layout.g_2.l(base, 20f), contentColor, composer,
            flags and 0xe or 0x1b0, 0,
        )
        E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.f(base, 4f))
        val labelStyle = (composer.L(s7_2.a_5) as r7_2).n
        k7_2.b(
            label, null, contentColor, 0L, null, D1.n.e, null, 0L, J1.h_2(3), 0L, 2, false, 2, 0, labelStyle,
            composer, 196614, 3120, 54746,
        )
        composer.U(true)
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = ProfileSectionContent(changed, defaults, modifier, icon, onClick, label, isHighlighted)
    }
}

/**
 * Lays out the given action content in a full-width flow with padding 16 and spacing 8 in both
 * directions. Only content and changed take part in the skip test.
 */
fun ProfileActionsRow(content: M0.a_2, parent: E0.k_2, changed: Int) {
    val composer = parent.q(1236310171)
    if ((changed and 3) == 2 && composer.t()) {
        composer.x()
    } else {
        // Effective text scale: the larger of the density font scale and the label size relative to 12sp.
        val scale = Math.max(
            (composer.L(n0_2.f_3) as K1.b_2).D0(),
            K1.m_2.c((composer.L(s7_2.a_5) as r7_2).n.a.b) / 12.0f,
        )
        // Above 1.4, the flow gets 1 instead of 3 as its fourth argument. Example: a 14 sp label
        // gives 14 / 12 ≈ 1.17. With D0 at 1.5 the maximum is 1.5 and largeText is true. With D0
        // at 1.0 the maximum stays 1.17 and 3 is used.
        val largeText = scale > 1.4f
        val rowModifier = androidx.compose.foundation.layout.f_2.h(
            androidx.compose.foundation.layout.g_2.d(Q0.h_2.a_2.a, 1.0f), 16f, 0.0f, 2,
        )
        val spacing = 8f
        i0.J_2.a(
            rowModifier, i0.c_2.g(spacing), i0.c_2.g(spacing), if (!largeText) 3 else 1, 0, null, content,
            composer, 1573302, 48,
        )
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = { restartComposer: E0.k_2, _: Int -> ProfileActionsRow(content, restartComposer, changed or 1) }
    }
}

/**
 * Header box laid out top to bottom: the cover, an optional upload overlay, an optional cover
 * menu, the avatar area, a 48 spacer and the centered text column. The onPickCoverPhoto,
 * onPickCoverVideo and onEditPhoto callbacks are called directly. onOpenCover goes down to
 * ProfileCover, and onOpenAvatar is wrapped in a click lambda on the avatar.
 */
fun ProfileHeader(
    user: User?,
    isOwnProfile: Boolean,
    isUploadingCover: Boolean,
    uploadProgress: Int,
    onPickCoverPhoto: h9.a_2<T8.E_2>,
    onPickCoverVideo: h9.a_2<T8.E_2>,
    onOpenCover: h9.p_2<in String, in Boolean, T8.E_2>,
    onOpenAvatar: h9.l_2<in String, T8.E_2>,
    onEditPhoto: h9.a_2<T8.E_2>,
    parent: E0.k_2,
    changed: Int,
) {
    val composer = parent.q(-1889003416)
    val flags = changed or (if (composer.l(user)) 4 else 2) or (if (composer.d(isOwnProfile)) 32 else 16) or
        (if (composer.d(isUploadingCover)) 256 else 128) or (if (composer.i(uploadProgress)) 2048 else 1024) or
        (if (composer.l(onPickCoverPhoto)) 16384 else 8192) or (if (composer.l(onPickCoverVideo)) 131072 else 65536) or
        (if (composer.l(onEditPhoto)) 67108864 else 33554432)
    if ((flags and 0x2492493) == 38347922 && composer.t()) {
        composer.x()
    } else {
        val coverUrl = user?.coverUrl
        // The header is taller when a cover image or video is set.
        val headerHeight: Float
        // Each URL counts as absent when it is null or when q9.t_2.o0 returns true for it. Both
        // URLs absent gives a height of 88; either one present gives 128. For example, a user with
        // only a cover video still gets 128.
        if (coverUrl == null || q9.t_2.o0(coverUrl)) {
            val coverVideoUrl = user?.coverVideoUrl
            if (coverVideoUrl == null || q9.t_2.o0(coverVideoUrl)) {
                headerHeight = 88f
            } else {
                headerHeight = 128f
            }
        } else {
            headerHeight = 128f
        }
        val modifier = Q0.h_2.a_2.a
        val headerModifier = androidx.compose.foundation.layout.g_2.f(
            androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), headerHeight,
        )
        val topStart = Q0.b_2.a_2.a
        val rootPolicy = i0.i_2.e(topStart, false)
        val rootHash = composer.E()
        val rootLocals = composer.Q()
        val rootModifier = Q0.g_2.c(composer, headerModifier)
        val nodeFactory = p1.g_2.a_2.b_4
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        val setMeasurePolicy = p1.g_2.a_2.f
        C1_2.i(composer, setMeasurePolicy, rootPolicy)
        val setLocals = p1.g_2.a_2.e_4
        C1_2.i(composer, setLocals, rootLocals)
        val setHash = p1.g_2.a_2.g
        if (composer.O || composer.g() != rootHash) {
            C4.h_2.f(rootHash, composer, rootHash, setHash)
        }
        val setModifier = p1.g_2.a_2.d_4
        C1_2.i(composer, setModifier, rootModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // 384 presets the onOpenCover bits for ProfileCover, which therefore skips its own check
        // of that parameter.
        ProfileCover(user?.coverUrl, user?.coverVideoUrl, onOpenCover, headerHeight, composer, 384)
        composer.K(-1924622395)
        val centerHorizontally = Q0.b_2.a_2.n
        val center = Q0.b_2.a_2.e
        val empty = E0.k_2.a_2.a
        val rectangle = g0_2.a
        // While uploading, a scrim box of full width and headerHeight covers the cover. It shows a
        // centered white progress indicator and the text "Uploading N%". For example, 42 shows
        // 0.42 on the bar and "Uploading 42%".
        if (isUploadingCover) {
            val overlayModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.g_2.f(
                    androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), headerHeight,
                ),
                AppColors.scrim, rectangle,
            )
            val overlayPolicy = i0.i_2.e(center, false)
            val overlayHash = composer.E()
            val overlayLocals = composer.Q()
            val overlayBoxModifier = Q0.g_2.c(composer, overlayModifier)
            composer.s()
            if (composer.O) {
                composer.c(nodeFactory)
            } else {
                composer.B()
            }
            C1_2.i(composer, setMeasurePolicy, overlayPolicy)
            C1_2.i(composer, setLocals, overlayLocals)
            if (composer.O || composer.g() != overlayHash) {
                C4.h_2.f(overlayHash, composer, overlayHash, setHash)
            }
            C1_2.i(composer, setModifier, overlayBoxModifier)
            val columnPolicy = i0.q_2.a(i0.c_2.c, centerHorizontally, composer, 48)
            val columnHash = composer.E()
            val columnLocals = composer.Q()
            val columnModifier = Q0.g_2.c(composer, modifier)
            composer.s()
            if (composer.O) {
                composer.c(nodeFactory)
            } else {
                composer.B()
            }
            C1_2.i(composer, setMeasurePolicy, columnPolicy)
            C1_2.i(composer, setLocals, columnLocals)
            if (composer.O || composer.g() != columnHash) {
                C4.h_2.f(columnHash, composer, columnHash, setHash)
            }
            C1_2.i(composer, setModifier, columnModifier)
            val white = X0.J_2.d
            composer.K(-1843704177)
            // The progress lambda is rebuilt only when the uploadProgress bits (0x1c00) equal
            // 2048, or when the slot is empty.
            val progressChanged = (flags and 0x1c00) == 2048
            var progressSlot = composer.g()
            if (progressChanged || progressSlot == empty) {
                progressSlot = { uploadProgress / 100f }
                composer.D(progressSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val progress = progressSlot as h9.a_2<Float>
            composer.U(false)
            Z3_2.a(progress, null, white, 0.0f, 0L, 0, 0.0f, composer, 384)
            E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.f(modifier, Dimens.spaceMd))
            k7_2.b(
                "Uploading $uploadProgress%", null, white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.L(s7_2.a_5) as r7_2).n, composer, 384, 0, 65530,
            )
            composer.U(true)
            composer.U(true)
        }
        composer.U(false)
        composer.K(-1924591816)
        // The cover menu exists only on the user's own profile and only when no upload is running,
        // so starting an upload removes the menu button until the upload ends.
        if (isOwnProfile && !isUploadingCover) {
            composer.K(-1924590667)
            var expandedSlot = composer.g()
            if (expandedSlot == empty) {
                // menuExpanded is made once with false through t9.M_2.t and B1_2.a. The open and
                // dismiss lambdas only capture this state, so they too are stored once and never
                // rebuilt.
                expandedSlot = t9.M_2.t(false, B1_2.a)
                composer.D(expandedSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val menuExpanded = expandedSlot as q0_2<Boolean>
            composer.U(false)
            val menuModifier = androidx.compose.foundation.layout.f_2.f(boxScope.b(modifier, Q0.b_2.a_2.c), 8f)
            val menuPolicy = i0.i_2.e(topStart, false)
            val menuHash = composer.E()
            val menuLocals = composer.Q()
            val menuBoxModifier = Q0.g_2.c(composer, menuModifier)
            composer.s()
            if (composer.O) {
                composer.c(nodeFactory)
            } else {
                composer.B()
            }
            C1_2.i(composer, setMeasurePolicy, menuPolicy)
            C1_2.i(composer, setLocals, menuLocals)
            if (composer.O || composer.g() != menuHash) {
                C4.h_2.f(menuHash, composer, menuHash, setHash)
            }
            C1_2.i(composer, setModifier, menuBoxModifier)
            composer.K(-2090597786)
            var openSlot = composer.g()
            if (openSlot == empty) {
                openSlot = { menuExpanded.value = true }
                composer.D(openSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val openMenu = openSlot as h9.a_2<T8.E_2>
            composer.U(false)
            G1_2.c(
                openMenu, androidx.compose.foundation.layout.g_2.l(modifier, 48f), false, null,
                ProfileScreenSingletons.coverMenuIcon, composer, 196662, 28,
            )
            val expanded = menuExpanded.value as Boolean
            composer.K(-2090584313)
            var dismissSlot = composer.g()
            if (dismissSlot == empty) {
                dismissSlot = { menuExpanded.value = false }
                composer.D(dismissSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val dismissMenu = dismissSlot as h9.a_2<T8.E_2>
            composer.U(false)
            // Each menu item first sets menuExpanded to false and then calls its picker. The item
            // lambdas are rebuilt when menuComposer.J reports a new onPickCoverPhoto or
            // onPickCoverVideo.
            A0.w_2.a(
                expanded, dismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                M0.b_2.b(-564967957, object : h9.q_2<i0.t_2, E0.k_2, Int, T8.E_2> {
                    override fun invoke(menuScope: i0.t_2, menuComposer: E0.k_2, menuChanged: Int): T8.E_2 {
                        if ((menuChanged and 0x11) == 16 && menuComposer.t()) {
                            menuComposer.x()
                        } else {
                            val photoText = ProfileScreenSingletons.coverPhotoMenuText
                            menuComposer.K(-1843668198)
                            val photoChanged = menuComposer.J(onPickCoverPhoto)
                            var photoSlot = menuComposer.g()
                            val menuEmpty = E0.k_2.a_2.a
                            if (photoChanged || photoSlot == menuEmpty) {
                                photoSlot = {
                                    menuExpanded.value = false
                                    onPickCoverPhoto.invoke()
                                }
                                menuComposer.D(photoSlot)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val pickPhoto = photoSlot as h9.a_2<T8.E_2>
                            menuComposer.C()
                            A0.w_2.b(photoText, pickPhoto, null, null, false, null, null, menuComposer, 6, 508)
                            val videoText = ProfileScreenSingletons.coverVideoMenuText
                            menuComposer.K(-1843664294)
                            val videoChanged = menuComposer.J(onPickCoverVideo)
                            var videoSlot = menuComposer.g()
                            if (videoChanged || videoSlot == menuEmpty) {
                                videoSlot = {
                                    menuExpanded.value = false
                                    onPickCoverVideo.invoke()
                                }
                                menuComposer.D(videoSlot)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val pickVideo = videoSlot as h9.a_2<T8.E_2>
                            menuComposer.C()
                            A0.w_2.b(videoText, pickVideo, null, null, false, null, null, menuComposer, 6, 508)
                        }
                        return T8.E_2.a
                    }
                }, composer),
                composer, 48,
            )
            composer.U(true)
        }
        composer.U(false)
        val avatarAreaModifier = androidx.compose.foundation.layout.e_2.b(
            boxScope.b(modifier, Q0.b_2.a_2.h), 0f, 40f,
        )
        val avatarAreaPolicy = i0.i_2.e(topStart, false)
        val avatarAreaHash = composer.E()
        val avatarAreaLocals = composer.Q()
        val avatarAreaBoxModifier = Q0.g_2.c(composer, avatarAreaModifier)
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        C1_2.i(composer, setMeasurePolicy, avatarAreaPolicy)
        C1_2.i(composer, setLocals, avatarAreaLocals)
        if (composer.O || composer.g() != avatarAreaHash) {
            C4.h_2.f(avatarAreaHash, composer, avatarAreaHash, setHash)
        }
        C1_2.i(composer, setModifier, avatarAreaBoxModifier)
        // avatarUrl is null when the user's avatarUrl is null or rejected by q9.t_2.o0. Only this
        // cleaned value decides whether the avatar can be tapped, while UserAvatar still gets the
        // raw user?.avatarUrl.
        val rawAvatarUrl = user?.avatarUrl
        val avatarUrl: String? = if (rawAvatarUrl == null || q9.t_2.o0(rawAvatarUrl)) null else rawAvatarUrl
        val circle = p0.f_2.a
        // The ring is built in layers. First comes a circle with the p background, then padding of
        // ringWidth 3 and another circle clip. C7.B_2.e then gets the width and ringColor, and an
        // inner padding of 2 surrounds the avatar.
        val ringBase = androidx.compose.foundation.a_2.b(J7.d_2.h(modifier, circle), a2_2.g(composer).p, rectangle)
        val ringWidth = 3f
        val ringClip = J7.d_2.h(androidx.compose.foundation.layout.f_2.f(ringBase, ringWidth), circle)
        composer.K(-2090554840)
        val ringColor: Long
        // ProGold when user.isPro is true; otherwise the B colour from a2_2.g. A null user also
        // gets the B colour.
        if (user != null && user.isPro) {
            ringColor = ProGold
        } else {
            ringColor = a2_2.g(composer).B
        }
        composer.U(false)
        val ringed = C7.B_2.e(ringClip, ringWidth, ringColor, circle)
        val innerPadding = 2f
        val avatarModifier = androidx.compose.foundation.layout.f_2.f(ringed, innerPadding)
        composer.K(-2090547723)
        val avatarClick: Q0.h_2
        // The tap lambda captures avatarUrl and calls onOpenAvatar with it. It is rebuilt when
        // composer.J(avatarUrl) returns true or the slot is empty.
        if (avatarUrl != null) {
            composer.K(-2090545587)
            val urlChanged = composer.J(avatarUrl)
            var openSlot = composer.g()
            if (urlChanged || openSlot == empty) {
                openSlot = { onOpenAvatar.invoke(avatarUrl) }
                composer.D(openSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val openAvatar = openSlot as h9.a_2<T8.E_2>
            composer.U(false)
            avatarClick = androidx.compose.foundation.b_2.c(modifier, false, null, null, openAvatar, 7)
        } else {
            avatarClick = modifier
        }
        composer.U(false)
        val avatarBoxModifier = avatarModifier.l(avatarClick)
        val avatarPolicy = i0.i_2.e(topStart, false)
        val avatarHash = composer.E()
        val avatarLocals = composer.Q()
        val avatarMaterialized = Q0.g_2.c(composer, avatarBoxModifier)
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        C1_2.i(composer, setMeasurePolicy, avatarPolicy)
        C1_2.i(composer, setLocals, avatarLocals)
        if (composer.O || composer.g() != avatarHash) {
            C4.h_2.f(avatarHash, composer, avatarHash, setHash)
        }
        C1_2.i(composer, setModifier, avatarMaterialized)
        val avatarSize = 80f
        // UserAvatar gets the raw avatar URL, the display name, size 80 and the user's
        // avatarFrame. All of these are null when user is null.
        UserAvatar(
            user?.avatarUrl, user?.displayName(), null, avatarSize, user?.avatarFrame, false, composer, 199680, 4,
        )
        composer.U(true)
        val bottomEnd = Q0.b_2.a_2.i
        // Only one badge corner item is shown. On the own profile it is a 48-unit edit button
        // calling onEditPhoto. Otherwise, for a verified user, it is a 28-unit circle in colour a
        // with an onPrimary icon. Otherwise nothing is shown, so a verified user never sees this
        // badge on their own profile.
        if (isOwnProfile) {
            composer.K(-381933485)
            // flags shr 24 and 0xe moves the onEditPhoto bits down. 67108864 (1 shl 26) becomes 4
            // and 33554432 becomes 2, and 0x30000 is added for the fixed arguments.
            G1_2.c(
                onEditPhoto, androidx.compose.foundation.layout.g_2.l(boxScope.b(modifier, bottomEnd), 48f), false,
                null, ProfileScreenSingletons.editPhotoIcon, composer, flags shr 24 and 0xe or 0x30000, 28,
            )
            composer.U(false)
        } else if (user != null && user.isVerified) {
            composer.K(-381323591)
            val badgeModifier = C7.B_2.e(
                androidx.compose.foundation.a_2.b(
                    J7.d_2.h(androidx.compose.foundation.layout.g_2.l(boxScope.b(modifier, bottomEnd), 28f), circle),
                    a2_2.g(composer).a, rectangle,
                ),
                innerPadding, a2_2.g(composer).p, circle,
            )
            val badgePolicy = i0.i_2.e(center, false)
            val badgeHash = composer.E()
            val badgeLocals = composer.Q()
            val badgeBoxModifier = Q0.g_2.c(composer, badgeModifier)
            composer.s()
            if (composer.O) {
                composer.c(nodeFactory)
            } else {
                composer.B()
            }
            C1_2.i(composer, setMeasurePolicy, badgePolicy)
            C1_2.i(composer, setLocals, badgeLocals)
            if (composer.O || composer.g() != badgeHash) {
                C4.h_2.f(badgeHash, composer, badgeHash, setHash)
            }
            C1_2.i(composer, setModifier, badgeBoxModifier)
            val verifiedIcon = ui.icons.J_2.a()
            val onPrimary = a2_2.g(composer).b
            H1_2.a(
                verifiedIcon, "Verified", androidx.compose.foundation.layout.g_2.l(modifier, 16f), onPrimary,
                composer, 432, 0,
            )
            composer.U(true)
            composer.U(false)
        } else {
            composer.K(-380594192)
            composer.U(false)
        }
        composer.U(true)
        composer.U(true)
        // This spacer of 48 sits after the avatar area inside the header box.
        E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.f(modifier, 48f))
        val infoModifier = androidx.compose.foundation.layout.f_2.h(
            androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), Dimens.spaceXxl, 0.0f, 2,
        )
        val infoPolicy = i0.q_2.a(i0.c_2.c, centerHorizontally, composer, 48)
        val infoHash = composer.E()
        val infoLocals = composer.Q()
        val infoColumnModifier = Q0.g_2.c(composer, infoModifier)
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        C1_2.i(composer, setMeasurePolicy, infoPolicy)
        C1_2.i(composer, setLocals, infoLocals)
        if (composer.O || composer.g() != infoHash) {
            C4.h_2.f(infoHash, composer, infoHash, setHash)
        }
        C1_2.i(composer, setModifier, infoColumnModifier)
        val nameRowModifier = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
        val nameSpacing = Dimens.spaceSm
        val horizontalArrangement = i0.c_2.j_2(nameSpacing, true, i0.e_2(2))
        val smallSpace = Dimens.spaceXs
        val centerVertically = Q0.b_2.a_2.k
        // Name row as a flow spaced spaceSm across, with the center arrangement built by
        // i0.e_2(2), and spaceXs down. The verified icon and the ProBadge follow the name, so they
        // wrap under it when the name is long.
        i0.J_2.a(
            nameRowModifier, horizontalArrangement, i0.c_2.j_2(smallSpace, false, i0.f_2(2)), 0, 0, null,
            M0.b_2.b(-1916116285, object : h9.q_2<V_2, E0.k_2, Int, T8.E_2> {
                override fun invoke(scope: V_2, rowComposer: E0.k_2, rowChanged: Int): T8.E_2 {
                    if ((rowChanged and 0x11) == 16 && rowComposer.t()) {
                        rowComposer.x()
                    } else {
                        // A fixed fallback name is used only when user is null. A loaded user
                        // always shows displayName().
                        val displayName = if (user != null) user.displayName() else "Lumo User"
                        val nameStyle = (rowComposer.L(s7_2.a_5) as r7_2).g
                        val colorsLocal = Q0_2.a_5
                        k7_2.b(
                            displayName, null, (rowComposer.L(colorsLocal) as P0_2).q, 0L, null, D1.n.f, null, 0L,
                            J1.h_2(3), 0L, 2, false, 3, 0, nameStyle, rowComposer, 196608, 3120, 54746,
                        )
                        rowComposer.K(-2090449238)
                        if (user != null && user.isVerified) {
                            // The verified vector is built from path data on first use and stored
                            // in I1_2.a. Later compositions reuse it while that field is non-null.
                            var verifiedIcon = I1_2.a
                            if (verifiedIcon == null) {
                                val builder = d1.d_2.a_2(
                                    "Filled.Verified", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                                )
                                val fill = X0.n0_2(X0.J_2.b)
                                val path = d1.e_2()
                                path.h(23.0f, 12.0f)
                                path.g(-2.44f, -2.79f)
                                path.g(0.34f, -3.69f)
                                path.g(-3.61f, -0.82f)
                                path.f(15.4f, 1.5f)
                                path.f(12.0f, 2.96f)
                                path.f(8.6f, 1.5f)
                                path.f(6.71f, 4.69f)
                                path.f(3.1f, 5.5f)
                                path.f(3.44f, 9.2f)
                                path.f(1.0f, 12.0f)
                                path.g(2.44f, 2.79f)
                                path.g(-0.34f, 3.7f)
                                path.g(3.61f, 0.82f)
                                path.f(8.6f, 22.5f)
                                path.g(3.4f, -1.47f)
                                path.g(3.4f, 1.46f)
                                path.g(1.89f, -3.19f)
                                path.g(3.61f, -0.82f)
                                path.g(-0.34f, -3.69f)
                                path.f(23.0f, 12.0f)
                                path.a()
                                path.h(10.09f, 16.72f)
                                path.g(-3.8f, -3.81f)
                                path.g(1.48f, -1.48f)
                                path.g(2.32f, 2.33f)
                                path.g(5.85f, -5.87f)
                                path.g(1.48f, 1.48f)
                                path.f(10.09f, 16.72f)
                                path.a()
                                d1.d_2.a_2.a(builder, path.a, 0, fill)
                                verifiedIcon = builder.b()
                                I1_2.a = verifiedIcon
                            }
                            val primary = (rowComposer.L(colorsLocal) as P0_2).a
                            H1_2.a(
                                verifiedIcon, "Verified",
                                androidx.compose.foundation.layout.g_2.l(Q0.h_2.a_2.a, Dimens.iconMd), primary,
                                rowComposer, 48, 0,
                            )
                        }
                        rowComposer.C()
                        // ProBadge is called with changed 0 and therefore always takes part in
                        // SecondaryIcon-style skip checks with zero bits.
                        if (user != null && user.isPro) {
                            ProBadge(0, rowComposer)
                        }
                    }
                    return T8.E_2.a
                }
            }, composer),
            composer, 1572870, 56,
        )
        val username = user?.username
        composer.K(-1924423849)
        // The handle "@" + username is shown whenever username is non-null. Unlike the bio and
        // website, no o0 check is applied, so an empty username still shows "@".
        if (username != null) {
            E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.f(modifier, Dimens.spaceXxs))
            val handle = "@" + username
            val handleStyle = a2_2.h(composer).k
            k7_2.b(
                handle, null, a2_2.g(composer).s, 0L, null, null, null, 0L, J1.h_2(3), 0L, 2, false, 2, 0,
                handleStyle, composer, 0, 3120, 54778,
            )
        }
        composer.U(false)
        // The bio shown is user.bio. If that is null or rejected by o0, user.about is used
        // instead, with the same check; if both fail, no bio text or spacer is added. For example,
        // a blank bio and an about of "Designer" shows "Designer".
        var bio: String? = user?.bio
        if (bio != null && q9.t_2.o0(bio)) {
            bio = null
        }
        if (bio == null) {
            bio = user?.about
            if (bio != null && q9.t_2.o0(bio)) {
                bio = null
            }
        }
        composer.K(-1924404737)
        if (bio != null) {
            E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.f(modifier, Dimens.spaceMd))
            val bioStyle = a2_2.h(composer).k
            k7_2.b(
                bio, null, 0L, 0L, null, null, null, 0L, J1.h_2(3), 0L, 0, false, 0, 0, bioStyle, composer, 0, 0,
                65022,
            )
        }
        composer.U(false)
        // The website row appears only for a website that is non-null and not rejected by
        // q9.t_2.o0. It shows a link icon in colour a at Dimens.iconSm, a spacer of spaceXs, and
        // the shortened link text weighted 1.0.
        var website: String? = user?.website
        if (website != null && q9.t_2.o0(website)) {
            website = null
        }
        composer.K(-1924394816)
        if (website != null) {
            E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.f(modifier, smallSpace))
            val linkRowPolicy = s0_2.b(i0.c_2.a, centerVertically, composer, 48)
            val linkRowHash = composer.E()
            val linkRowLocals = composer.Q()
            val linkRowModifier = Q0.g_2.c(composer, modifier)
            composer.s()
            if (composer.O) {
                composer.c(nodeFactory)
            } else {
                composer.B()
            }
            C1_2.i(composer, setMeasurePolicy, linkRowPolicy)
            C1_2.i(composer, setLocals, linkRowLocals)
            if (composer.O || composer.g() != linkRowHash) {
                C4.h_2.f(linkRowHash, composer, linkRowHash, setHash)
            }
            C1_2.i(composer, setModifier, linkRowModifier)
            val linkIcon = x0_2.a()
            val primary = a2_2.g(composer).a
            H1_2.a(
                linkIcon, null, androidx.compose.foundation.layout.g_2.l(modifier, Dimens.iconSm), primary,
                composer, 48, 0,
            )
            E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.p(modifier, smallSpace))
            // Shown without scheme and trailing slashes.
            val displayLink = q9.t_2.M0(q9.t_2.v0(q9.t_2.v0(website, "https://"), "http://"), '/')
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // The link text is weighted 1.0 without fill, so it takes the rest of the row after
            // the icon and spacer.
            val element = LayoutWeightElement(1.0f, false)
            val linkStyle = a2_2.h(composer).k
            k7_2.b(
                displayLink, element, a2_2.g(composer).a, 0L, null, D1.n.d, null, 0L, null, 0L, 2, false, 2, 0,
                linkStyle, composer, 196608, 3120, 55256,
            )
            composer.U(true)
        }
        composer.U(false)
        composer.U(true)
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = ProfileUserContent(
                user, isOwnProfile, isUploadingCover, uploadProgress, onPickCoverPhoto, onPickCoverVideo,
                onOpenCover, onOpenAvatar, onEditPhoto, changed,
            )
    }
}

/**
 * Top-level profile screen. It resolves the view model and collects uiState. It sets up snackbar,
 * error and info effects, two pick launchers and the photo and video viewer states, then hands
 * everything to AppScaffold. onNavigateToNotifications, onNavigateToQRCode and onSignOut take no
 * part in the bodies below; they are only handed to the restart lambda.
 */
fun ProfileScreen(
    onNavigateBack: h9.a_2<T8.E_2>,
    showBackButton: Boolean,
    coverHandler: MediaResultHandler,
    extras: ProfileExtras,
    onEditProfile: h9.a_2<T8.E_2>,
    onOpenFriends: h9.a_2<T8.E_2>,
    onNavigateToUserProfile: h9.l_2<String, T8.E_2>,
    onNavigateToThreads: h9.a_2<T8.E_2>,
    onNavigateToPointsDetails: h9.a_2<T8.E_2>,
    onOpenPrivacy: h9.a_2<T8.E_2>,
    onOpenSettings: h9.a_2<T8.E_2>,
    onNavigateToNotifications: h9.a_2<T8.E_2>,
    onNavigateToQRCode: h9.a_2<T8.E_2>,
    onSignOut: h9.a_2<T8.E_2>,
    onOpenFollowers: h9.a_2<T8.E_2>,
    onOpenFollowing: h9.a_2<T8.E_2>,
    viewModel: ProfileViewModel?,
    parent: E0.k_2,
    changed: Int,
) {
    val composer = parent.q(595429804)
    val flags = changed or (if (composer.l(onNavigateBack)) 4 else 2) or
        (if (composer.d(showBackButton)) 32 else 16) or (if (composer.l(coverHandler)) 256 else 128) or
        (if (composer.l(extras)) 2048 else 1024) or (if (composer.l(onEditProfile)) 16384 else 8192) or
        (if (composer.l(onOpenFriends)) 131072 else 65536) or
        (if (composer.l(onNavigateToUserProfile)) 1048576 else 524288) or
        (if (composer.l(onNavigateToThreads)) 8388608 else 4194304) or
        (if (composer.l(onNavigateToPointsDetails)) 67108864 else 33554432) or
        (if (composer.l(onOpenPrivacy)) 536870912 else 268435456)
    // flags1 always includes 0x80000, so the viewModel parameter is treated as not supplied
    // whenever the else branch below is reached.
    val flags1 = (if (composer.l(onOpenSettings)) 4 else 2) or (if (composer.l(onOpenFollowers)) 16384 else 8192) or
        (if (composer.l(onOpenFollowing)) 131072 else 65536) or 0x80000
    var resolvedViewModel: ProfileViewModel?
    if ((flags and 0x12492493) == 306783378 && (0x92003 and flags1) == 598018 && composer.t()) {
        composer.x()
        resolvedViewModel = viewModel
    } else {
        composer.p0()
        val empty = E0.k_2.a_2.a
        // Bit 1 of changed is the one the restart lambdas in this file add with changed or 1. When
        // it is set and composer.b0() is false, the passed viewModel is kept. In every other case
        // a ProfileViewModel is fetched from the ViewModelStoreOwner, whatever viewModel was
        // passed.
        if ((changed and 1) != 0 && !composer.b0()) {
            composer.x()
            resolvedViewModel = viewModel
        } else {
            composer.f(1890788296)
            // If no ViewModelStoreOwner is found, an IllegalStateException is thrown. When the
            // owner is an androidx.lifecycle.i_2, its default creation extras are used; otherwise
            // y2.a_2.a_3.b is used.
            val owner = z2.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = u2.a_2.a(owner, composer)
            composer.f(1729797275)
            val creationExtras = if (owner is androidx.lifecycle.i_2) {
                owner.getDefaultViewModelCreationExtras()
            } else {
                y2.a_2.a_3.b
            }
            val created = z2.b_2.b(ProfileViewModel::class.java, owner, factory, creationExtras, composer)
            composer.U(false)
            composer.U(false)
            resolvedViewModel = created as ProfileViewModel
        }
        composer.V()
        // Both branches above assign resolvedViewModel, but the skip branch assigns the caller's
        // viewModel, which may be null. The !! throws in that case.
        val profileViewModel = resolvedViewModel!!
        val uiState = x2.b_2.c(profileViewModel.uiState, composer)
        composer.K(-938889406)
        // The snackbar state is made once and shared by both message effects and AppScaffold.
        var snackbarSlot = composer.g()
        if (snackbarSlot == empty) {
            snackbarSlot = c6_2()
            composer.D(snackbarSlot)
        }
        val snackbarHostState = snackbarSlot as c6_2
        composer.U(false)
        // The error effect is rebuilt when composer.J(uiState) or composer.l(profileViewModel)
        // reports true. It is passed to T_2.d with errorMessage, and the info effect below follows
        // the same pattern with infoMessage.
        val errorMessage = (uiState.value as ProfileUiState).errorMessage
        composer.K(-938886967)
        val errorInvalid = composer.J(uiState) or composer.l(profileViewModel)
        var errorSlot = composer.g()
        if (errorInvalid || errorSlot == empty) {
            errorSlot = ShowErrorEffect(uiState, snackbarHostState, profileViewModel, null)
            composer.D(errorSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val errorEffect = errorSlot as h9.p_2<Any?, Any?, Any?>
        composer.U(false)
        T_2.d(composer, errorEffect, errorMessage)
        val infoMessage = (uiState.value as ProfileUiState).infoMessage
        composer.K(-938881198)
        val messageInvalid = composer.J(uiState) or composer.l(profileViewModel)
        var messageSlot = composer.g()
        if (messageInvalid || messageSlot == empty) {
            messageSlot = ShowMessageEffect(uiState, snackbarHostState, profileViewModel, null)
            composer.D(messageSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val messageEffect = messageSlot as h9.p_2<Any?, Any?, Any?>
        composer.U(false)
        T_2.d(composer, messageEffect, infoMessage)
        // Two separate launchers are created from two k.h_2() contracts. Photo results go to
        // PickResultHandler and video results to MediaResultHandler, both built with the view
        // model and 2 and rebuilt when the view model changes.
        val photoContract = k.h_2()
        composer.K(-938865260)
        val photoInvalid = composer.l(profileViewModel)
        var photoResultSlot = composer.g()
        if (photoInvalid || photoResultSlot == empty) {
            photoResultSlot = PickResultHandler(profileViewModel, 2)
            composer.D(photoResultSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val onPhotoResult = photoResultSlot as h9.l_2<Any?, Any?>
        composer.U(false)
        val photoLauncher = h.b_2.a(photoContract, onPhotoResult, composer, 0)
        val videoContract = k.h_2()
        composer.K(-938859468)
        val videoInvalid = composer.l(profileViewModel)
        var videoResultSlot = composer.g()
        if (videoInvalid || videoResultSlot == empty) {
            videoResultSlot = MediaResultHandler(profileViewModel, 2)
            composer.D(videoResultSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val onVideoResult = videoResultSlot as h9.l_2<Any?, Any?>
        composer.U(false)
        val videoLauncher = h.b_2.a(videoContract, onVideoResult, composer, 0)
        // Two nullable states for the URL currently shown in the photo viewer and in the video
        // viewer. Both start as null and are made once, then passed to ProfileScreenContent, which
        // reads and sets them.
        composer.K(-938854383)
        var photoViewerSlot = composer.g()
        val policy = B1_2.a
        if (photoViewerSlot == empty) {
            photoViewerSlot = t9.M_2.t(null, policy)
            composer.D(photoViewerSlot)
        }
        val photoViewerUrl = photoViewerSlot as q0_2<*>
        var videoViewerSlot = B0.O_2.b(composer, false, -938851988)
        if (videoViewerSlot == empty) {
            videoViewerSlot = t9.M_2.t(null, policy)
            composer.D(videoViewerSlot)
        }
        val videoViewerUrl = videoViewerSlot as q0_2<*>
        composer.U(false)
        val isOwnProfile = (uiState.value as ProfileUiState).isOwnProfile
        // The title is "Me" on the own profile and "Profile" otherwise. The back action is null
        // only when the profile is the user's own and showBackButton is false; a foreign profile
        // always gets onNavigateBack.
        AppScaffold(
            if (isOwnProfile) "Me" else "Profile", null, null,
            if ((uiState.value as ProfileUiState).isOwnProfile && !showBackButton) null else onNavigateBack,
            false, false, null, null, null, null, null, null, false, snackbarHostState,
            M0.b_2.b(1345093922, ProfileTopBarActions(onOpenSettings, uiState, 2), composer),
            null, null, false,
            M0.b_2.b(
                -376659655,
                ProfileScreenContent(
                    uiState, photoLauncher, videoLauncher, onEditProfile, onOpenSettings, onNavigateToThreads,
                    onOpenPrivacy, onNavigateToPointsDetails, onOpenFollowers, onOpenFollowing, photoViewerUrl,
                    videoViewerUrl, onOpenFriends, onNavigateToUserProfile, profileViewModel, coverHandler, extras,
                ),
                composer,
            ),
            composer, 0, 100690944, 237558,
        )
    }
    val scope = composer.W()
    if (scope != null) {
        // This ProfileScreenContent overload gets every parameter of this function, with
        // resolvedViewModel in place of viewModel and the original changed value.
        scope.d = ProfileScreenContent(
            onNavigateBack, showBackButton, coverHandler, extras, onEditProfile, onOpenFriends,
            onNavigateToUserProfile, onNavigateToThreads, onNavigateToPointsDetails, onOpenPrivacy,
            onOpenSettings, onNavigateToNotifications, onNavigateToQRCode, onSignOut, onOpenFollowers,
            onOpenFollowing, resolvedViewModel, changed,
        )
    }
}

/**
 * Card with three equally weighted counts, bordered 1 in colour A with the p0.f_2.b(16) shape on a
 * p background and padded spaceXl. Each count adds 4 or 2, 32 or 16, or 256 or 128 depending on
 * composer.i, and the card is left out only when the masked value equals 146.
 */
fun ProfileStats(friends: Int, followers: Int, following: Int, parent: E0.k_2, changed: Int) {
    val composer = parent.q(1425375724)
    val flags = (if (composer.i(friends)) 4 else 2) or changed or (if (composer.i(followers)) 32 else 16) or
        (if (composer.i(following)) 256 else 128)
    if ((flags and 0x93) == 146 && composer.t()) {
        composer.x()
    } else {
        val modifier = Q0.h_2.a_2.a
        val fillWidth = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
        val padding = Dimens.spaceXl
        val padded = androidx.compose.foundation.layout.f_2.h(fillWidth, padding, 0.0f, 2)
        val corner = 16f
        val clipped = J7.d_2.h(padded, p0.f_2.b(corner))
        val colorsLocal = Q0_2.a_5
        val cardModifier = androidx.compose.foundation.layout.f_2.h(
            C7.B_2.e(
                androidx.compose.foundation.a_2.b(clipped, (composer.L(colorsLocal) as P0_2).p, g0_2.a),
                1f, (composer.L(colorsLocal) as P0_2).A, p0.f_2.b(corner),
            ),
            0.0f, padding, 1,
        )
        val rowPolicy = s0_2.b(i0.c_2.f, Q0.b_2.a_2.k, composer, 54)
        val rowHash = composer.P
        val rowLocals = composer.Q()
        val rowModifier = Q0.g_2.c(composer, cardModifier)
        val nodeFactory = p1.g_2.a_2.b_4
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        C1_2.i(composer, p1.g_2.a_2.f, rowPolicy)
        C1_2.i(composer, p1.g_2.a_2.e_4, rowLocals)
        val setHash = p1.g_2.a_2.g
        if (composer.O || composer.g() != rowHash) {
            C4.h_2.f(rowHash, composer, rowHash, setHash)
        }
        C1_2.i(composer, p1.g_2.a_2.d_4, rowModifier)
        val rowScope = w0_2.a
        // Each StatItem receives its own count bits moved into the low pair. friends uses flags
        // and 0xe. followers uses shr 3, so 32 becomes 4. following uses shr 6, so 256 becomes 4.
        // The 0x30 added marks the label bits as fixed.
        StatItem(friends, flags and 0xe or 0x30, composer, rowScope.b(modifier, true), "Friends")
        StatItem(followers, flags shr 3 and 0xe or 0x30, composer, rowScope.b(modifier, true), "Followers")
        StatItem(following, flags shr 6 and 0xe or 0x30, composer, rowScope.b(modifier, true), "Following")
        composer.U(true)
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = ProfileStatsContent(friends, followers, following, changed)
    }
}

/**
 * Column with the count in bold g style above the label in the l style and colour s, padded 4
 * across. As in ProfileCover, count, label and modifier are read only when their bits in changed
 * are zero.
 */
fun StatItem(count: Int, changed: Int, parent: E0.k_2, modifier: Q0.h_2, label: String) {
    val composer = parent.q(-1275522776)
    var flags: Int
    if ((changed and 6) == 0) {
        flags = (if (composer.i(count)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.J(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.J(modifier)) 256 else 128)
    }
    if ((flags and 0x93) == 146 && composer.t()) {
        composer.x()
    } else {
        val padded = androidx.compose.foundation.layout.f_2.h(modifier, 4f, 0.0f, 2)
        val centerHorizontally = Q0.b_2.a_2.n
        val columnPolicy = i0.q_2.a(i0.c_2.c, centerHorizontally, composer, 48)
        val columnHash = composer.P
        val columnLocals = composer.Q()
        val columnModifier = Q0.g_2.c(composer, padded)
        val nodeFactory = p1.g_2.a_2.b_4
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        C1_2.i(composer, p1.g_2.a_2.f, columnPolicy)
        C1_2.i(composer, p1.g_2.a_2.e_4, columnLocals)
        val setHash = p1.g_2.a_2.g
        if (composer.O || composer.g() != columnHash) {
            C4.h_2.f(columnHash, composer, columnHash, setHash)
        }
        C1_2.i(composer, p1.g_2.a_2.d_4, columnModifier)
        val countText = count.toString()
        val typographyLocal = s7_2.a_5
        val countStyle = (composer.L(typographyLocal) as r7_2).g
        k7_2.b(
            countText, null, 0L, 0L, null, D1.n.f, null, 0L, null, 0L, 2, false, 1, 0, countStyle, composer,
            196608, 3120, 55262,
        )
        val labelStyle = (composer.L(typographyLocal) as r7_2).l
        // flags shr 3 and 0xe forwards the label's bits: 32 becomes 4 and 16 becomes 2.
        k7_2.b(
            label, null, (composer.L(Q0_2.a_5) as P0_2).s, 0L, null, null, null, 0L, J1.h_2(3), 0L, 0, false, 0, 0,
            labelStyle, composer, flags shr 3 and 0xe, 0, 65018,
        )
        composer.U(true)
    }
    val scope = composer.W()
    if (scope != null) {
        // ProfileHeaderContent is stored with count, changed, modifier and label.
        scope.d = ProfileHeaderContent(count, changed, modifier, label)
    }
}

/**
 * Clickable chip with colour c on the p0.f_2.a() shape, given 48 through g_2.h and padded spaceMd
 * by spaceXs. It holds a 14-unit icon in colour a, a spacer of spaceXs and the text in colour d,
 * weighted 1.0, so long text is given the remaining width instead of pushing the icon out.
 */
fun PrivacyChip(text: String, onClick: h9.a_2<T8.E_2>, parent: E0.k_2, changed: Int) {
    val composer = parent.q(2012081506)
    val flags = changed or (if (composer.J(text)) 4 else 2) or (if (composer.l(onClick)) 32 else 16)
    if ((flags and 0x13) == 18 && composer.t()) {
        composer.x()
    } else {
        val modifier = Q0.h_2.a_2.a
        val clipped = J7.d_2.h(modifier, p0.f_2.a())
        val colorsLocal = Q0_2.a_5
        val clickable = androidx.compose.foundation.b_2.c(
            androidx.compose.foundation.layout.g_2.h(
                androidx.compose.foundation.a_2.b(clipped, (composer.L(colorsLocal) as P0_2).c, g0_2.a),
                48f, 0.0f, 2,
            ),
            false, null, w1.i_2(0), onClick, 3,
        )
        val horizontalPadding = Dimens.spaceMd
        val verticalPadding = Dimens.spaceXs
        val padded = androidx.compose.foundation.layout.f_2.g(clickable, horizontalPadding, verticalPadding)
        val centerVertically = Q0.b_2.a_2.k
        val rowPolicy = s0_2.b(i0.c_2.a, centerVertically, composer, 48)
        val rowHash = composer.P
        val rowLocals = composer.Q()
        val rowModifier = Q0.g_2.c(composer, padded)
        val nodeFactory = p1.g_2.a_2.b_4
        composer.s()
        if (composer.O) {
            composer.c(nodeFactory)
        } else {
            composer.B()
        }
        C1_2.i(composer, p1.g_2.a_2.f, rowPolicy)
        C1_2.i(composer, p1.g_2.a_2.e_4, rowLocals)
        val setHash = p1.g_2.a_2.g
        if (composer.O || composer.g() != rowHash) {
            C4.h_2.f(rowHash, composer, rowHash, setHash)
        }
        C1_2.i(composer, p1.g_2.a_2.d_4, rowModifier)
        val chipIcon = ui.icons.H_2.a()
        val primary = (composer.L(colorsLocal) as P0_2).a
        H1_2.a(chipIcon, null, androidx.compose.foundation.layout.g_2.l(modifier, 14f), primary, composer, 432, 0)
        E1.o_2.a(composer, androidx.compose.foundation.layout.g_2.p(modifier, verticalPadding))
        val textStyle = (composer.L(s7_2.a_5) as r7_2).o
        val textColor = (composer.L(colorsLocal) as P0_2).d
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        k7_2.b(
            text, LayoutWeightElement(1.0f, false), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
            textStyle, composer, flags and 0xe, 0, 65528,
        )
        composer.U(true)
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = ProfileAvatarContent(text, onClick, changed)
    }
}

// Looks at the path without its query string for a known video file extension.
fun isVideoUrl(url: String): Boolean {
    // The path is lowercased with Locale.ROOT, so "clip.MP4?w=1" matches ".mp4". Only these six
    // endings count; any other URL, such as one ending in ".gif", is treated as an image by
    // ProfileCover.
    val path = q9.t_2.I0(url, '?').lowercase(Locale.ROOT)
    return q9.q_2.X(path, ".mp4", false) || q9.q_2.X(path, ".mov", false) || q9.q_2.X(path, ".m4v", false) ||
        q9.q_2.X(path, ".webm", false) || q9.q_2.X(path, ".3gp", false) || q9.q_2.X(path, ".mkv", false)
}

// The names the Java restart lambdas (ProfileAvatarContent … ProfileStatsContent, WrappedComposable,
// ProfileDispatchContent) and the chat state resets call for the composables above.
@JvmField
val DefaultIndex = 0

/**
 * Forwards unchanged to PrivacyChip, so the item looks and behaves exactly like a privacy chip.
 */
fun ProfileMenuItem(text: String, onClick: h9.a_2<T8.E_2>, parent: E0.k_2, changed: Int) =
    PrivacyChip(text, onClick, parent, changed)

/**
 * Forwards to SecondaryIcon with the same changed value.
 */
fun ProfileIcon(changed: Int, parent: E0.k_2) = SecondaryIcon(changed, parent)

/**
 * Forwards to StatItem, so count, label and modifier follow the same bit rules.
 */
fun ProfileCountItem(count: Int, changed: Int, parent: E0.k_2, modifier: Q0.h_2, label: String) =
    StatItem(count, changed, parent, modifier, label)

/**
 * Forwards to ProfileActionButton; bit 0x10 of defaults still forces highlighted to false.
 */
fun ProfileStatButton(
    changed: Int, defaults: Int, parent: E0.k_2, modifier: Q0.h_2, icon: d1.d_2, onClick: h9.a_2<T8.E_2>, label: String,
    highlighted: Boolean,
) = ProfileActionButton(changed, defaults, parent, modifier, icon, onClick, label, highlighted)

/**
 * Forwards to ProfileStats with the three counts in the same order.
 */
fun ProfileCounts(friends: Int, followers: Int, following: Int, parent: E0.k_2, changed: Int) =
    ProfileStats(friends, followers, following, parent, changed)

/**
 * Forwards to VideoViewerDialog, so it shows url in the same black dialog with a video view and a
 * close button.
 */
fun WebContentSheet(url: String, onDismiss: h9.a_2<T8.E_2>, parent: E0.k_2, changed: Int) =
    VideoViewerDialog(url, onDismiss, parent, changed)

/**
 * Forwards to PhotoViewerDialog, so it shows url with the same zoom and tap handling.
 */
fun ProfilePhotoSheet(url: String, onDismiss: h9.a_2<T8.E_2>, parent: E0.k_2, changed: Int) =
    PhotoViewerDialog(url, onDismiss, parent, changed)
