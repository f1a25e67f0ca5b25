package profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

/*
 * Bridge: the library members ProfileScreenKt.kt reads under minified or Java names, as extensions in its package:
 * a float state's value (g), the owner's creation extras, the density's font scale (D0), a text style's span
 * style (a) and its font size (b), a modifier's then (l).
 */
internal fun MutableFloatState.g(): Float = floatValue

internal fun HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras(): CreationExtras = defaultViewModelCreationExtras

internal fun Density.D0(): Float = fontScale

internal val TextStyle.a: SpanStyle get() = toSpanStyle()

internal val SpanStyle.b: TextUnit get() = fontSize

internal fun Modifier.l(other: Modifier): Modifier = then(other)

/** The cover video's player state: the player, its surface and size, shared by its listeners (VideoPlayerController). */
typealias CoverVideoPlayerState = VideoPlayerController

/** The photo viewer's pinch and pan: loadFullScreenPhoto hands each transform gesture to ZoomScaleUpdater on the three zoom states. */
fun PhotoZoomGestures(
    scale: MutableFloatState, offsetX: MutableFloatState, offsetY: MutableFloatState, @Suppress("UNUSED_PARAMETER") completion: Any?,
): suspend PointerInputScope.() -> Unit = { loadFullScreenPhoto(this, scale, offsetX, offsetY) }

/** The photo viewer's double tap: collectFullScreenPhoto's ZoomScaleReset toggles between fitted and zoomed in. */
fun PhotoTapGestures(
    scale: MutableFloatState, offsetX: MutableFloatState, offsetY: MutableFloatState, @Suppress("UNUSED_PARAMETER") completion: Any?,
): suspend PointerInputScope.() -> Unit = { collectFullScreenPhoto(this, scale, offsetX, offsetY) }

/** ZoomScaleUpdater and ZoomScaleReset under the names FullScreenPhotoLoader and FullScreenPhotoCollector call, typed as the gestures take them. */
internal fun PhotoGestureHandler(scale: MutableFloatState, offsetX: MutableFloatState, offsetY: MutableFloatState): (Offset, Offset, Float, Float) -> Unit =
    ZoomScaleUpdater(scale, offsetX, offsetY).let { update -> { centroid, pan, zoom, rotation -> update(centroid, pan, zoom, rotation) } }

internal fun PhotoTapHandler(scale: MutableFloatState, offsetX: MutableFloatState, offsetY: MutableFloatState): (Offset) -> Unit =
    ZoomScaleReset(scale, offsetX, offsetY).let { reset -> { reset(it) } }

/** The profile's error snackbar effect: uploadCover shows errorMessage and clears it. */
fun ShowErrorEffect(
    uiState: State<ProfileUiState>, host: SnackbarHostState, viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?,
): suspend CoroutineScope.() -> Unit = { uploadCover(uiState, host, viewModel) }

/** The profile's second snackbar effect: uploadAvatar shows the cover upload's error and clears it. */
fun ShowMessageEffect(
    uiState: State<ProfileUiState>, host: SnackbarHostState, viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?,
): suspend CoroutineScope.() -> Unit = { uploadAvatar(uiState, host, viewModel) }

/** ProfileIcon is SecondaryIcon (the same changed-then-composer shape), the name ProfileCoverComposables' slots call. */
@androidx.compose.runtime.Composable
internal fun ProfileIcon() = SecondaryIcon(0, E0.k_2.of(androidx.compose.runtime.currentComposer))

/** ProfileScreenSingletons is ProfileCoverComposables under the names ProfileScreenKt reads. */
internal object ProfileScreenSingletons {
    val videoDialogCloseIcon get() = ProfileCoverComposables.closeIcon
    val photoDialogCloseIcon get() = ProfileCoverComposables.closeButton
    val photoLoading get() = ProfileCoverComposables.imageLoadedSlot
    val photoFailure get() = ProfileCoverComposables.imageErrorSlot
    val coverMenuIcon get() = ProfileCoverComposables.changeCoverButton
    val coverPhotoMenuText get() = ProfileCoverComposables.coverPhotoLabel
    val coverVideoMenuText get() = ProfileCoverComposables.coverVideoLabel
    val editPhotoIcon get() = ProfileCoverComposables.changePhotoButton
}
