package app.feature.qr

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.keyevent.QrEncoder
import app.ui.state.GroupsUiState
import com.google.zxing.EncodeHintType
import kotlinx.coroutines.CoroutineScope

// The names the QR screen's callers use for the view model, exporter and links.

fun MyQrViewModel.retry() = generateQr()

/** The top bar's refresh (ComposableSlot kind 2, app/chat/ui): the code made again. */
fun MyQrViewModel.refresh() = generateQr()

val MyQrViewModel.sessionStore get() = authRepository

val app.friends.ChatSyncSource.session get() = observeState()

val MyQrUi.profileUrl get() = qrPayload

fun ProfileLinks.parse(raw: String): String? = extractIdentifier(raw)

internal fun QrCodeExporter.defaultFileName(payload: String) = "profile-qr-${ProfileLinks.parse(payload)}.png"

internal fun QrCodeExporter.generateQrBitmap(content: String, size: Int): Bitmap {
    val matrix = QrEncoder.encode(content, size, size, mapOf(EncodeHintType.MARGIN to 1))
    val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) 0xFF000000.toInt() else -1 }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}

/** ProfileQrPngWriter's job: the PNG in the cache, as a content URI. */
internal fun writeProfileQrPng(context: Context, payload: String) = ProfileQrPngWriter(context, payload, null).invokeSuspend(Unit) as Uri


/** MyQrScreen's call of the body: the body with the screen's view model, snackbar, scope and save picker. */
@Composable
internal fun MyQrScreenBody(
    viewModel: MyQrViewModel, snackbarHostState: SnackbarHostState, scope: CoroutineScope, saveImageLauncher: ManagedActivityResultLauncher<String, Uri?>,
    modifier: Modifier, state: GroupsUiState<MyQrUi>, onRetry: () -> Unit, onOpenLink: (String) -> Unit, onScanFriend: () -> Unit, onSaveQr: () -> Unit, isSaving: Boolean,
) = Box(modifier) {
    MyQrScreenBody(viewModel, rememberUpdatedState(state), PaddingValues(), onScanFriend, onOpenLink, saveImageLauncher, snackbarHostState,
        LocalContext.current, scope, remember { mutableStateOf(false) })
}
