/*
 * Shows a message's view-once photo in a dialog. ViewOnceScreen fixes the signed-in user id the
 * first time it composes for a message. It hides the dialog whenever the live account differs from
 * that id, and gives ViewOnceDialog a remembered fetch built by ViewOncePhotoFetch. ViewOnceDialog
 * keeps per-message state for the bitmap and for the opened, loading and error values. Its open
 * button runs ShowLoadingAction in the composition's coroutine scope to fill that state.
 * Disposable effects remove the lifecycle observer and recycle the bitmap when the dialog leaves
 * the composition.
 */
@file:JvmName("ViewOnceKt")

package app.chat.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.Message

@Composable
fun ViewOnceDialog(
    message: Message,
    currentUserId: String?,
    onDismiss: () -> Unit,
    openPhoto: suspend () -> ByteArray?,
) {
    // All four states use message.id and currentUserId as keys, so a different message or user
    // starts over with no bitmap, unopened, not loading and with no error.
    val photoBitmap = remember(message.id, currentUserId) { mutableStateOf<Bitmap?>(null) }
    val isOpened = remember(message.id, currentUserId) { mutableStateOf(false) }
    val isLoading = remember(message.id, currentUserId) { mutableStateOf(false) }
    val errorMessage = remember(message.id, currentUserId) { mutableStateOf<String?>(null) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val coroutineScope = rememberCoroutineScope()

    // This effect is keyed on the lifecycle. If the owner changes, ObserverRemover takes the
    // observer off the old lifecycle, and a new observer built from onDismiss is added to the new
    // one.
    DisposableEffect(lifecycle) {
        val observer = OnPauseObserver(onDismiss)
        lifecycle.addObserver(observer)
        ObserverRemover(lifecycle, observer)
    }

    // Recycle the decoded bitmap once it is replaced or the dialog leaves the composition
    DisposableEffect(photoBitmap.value) {
        // The recycler holds the value from the time the effect started. When the bitmap is
        // replaced, the old bitmap is the one recycled, not the new one.
        BitmapRecycler(photoBitmap.value)
    }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            securePolicy = SecureFlagPolicy.SecureOn,
        ),
    ) {
        Surface(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "View-once photo",
                    style = MaterialTheme.typography.titleLarge,
                )
                photoBitmap.value?.let { bitmap ->
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "View-once photo",
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 480.dp),
                    )
                }
                if (isLoading.value) {
                    CircularProgressIndicator()
                }
                // The consumption warning shows only until the photo is marked opened.
                if (!isOpened.value) {
                    Text(
                        text = "Opening consumes this photo across all devices, even if the download is interrupted. It expires after 7 days. Close it to clear the photo.",
                    )
                }
                errorMessage.value?.let { error ->
                    Text(text = error)
                }
                // A null currentUserId is not equal to any non-null senderId, so in that case the
                // open button still shows.
                if (!isOpened.value && currentUserId != message.senderId) {
                    Button(
                        onClick = remember(isOpened, isLoading, coroutineScope, openPhoto, photoBitmap, errorMessage) {
                            ShowLoadingAction(coroutineScope, isOpened, isLoading, openPhoto, photoBitmap, errorMessage)
                        },
                        content = ShareSheetButtons.openOnceButtonLambda,
                    )
                }
                if (currentUserId == message.senderId) {
                    Text("Only the recipient can open this photo.")
                }
                TextButton(
                    onClick = onDismiss,
                    content = ShareSheetButtons.closeButtonLambda,
                )
            }
        }
    }
}

@Composable
fun ViewOnceScreen(
    message: Message,
    onDismiss: () -> Unit,
    viewModel: ViewOncePhotoViewModel = hiltViewModel(),
) {
    val accountState = viewModel.accountState.collectAsStateWithLifecycle()
    // The id is captured once per message id. Later account switches do not change it, which is
    // what lets the check below notice a different account.
    val currentUserId = remember(message.id) {
        accountState.value?.userId
    }

    // The effect runs again each time the live account's userId changes. ViewOncePhotoEffect gets
    // the captured id, onDismiss and the live account state.
    LaunchedEffect(
        accountState.value?.userId,
        remember(currentUserId, accountState) {
            ViewOncePhotoEffect(currentUserId, onDismiss, accountState)
        },
    )

    // Only show the dialog while the signed-in account is the one it was opened for
    if (accountState.value?.userId == currentUserId) {
        // The fetch is remembered per view model, user and message, so the dialog's open action
        // does not get a new closure on every recomposition.
        val openPhoto = remember(viewModel, currentUserId, message) {
            ViewOncePhotoFetch(viewModel, currentUserId, message)
        }
        ViewOnceDialog(
            message = message,
            currentUserId = currentUserId,
            onDismiss = onDismiss,
            openPhoto = openPhoto,
        )
    }
}
