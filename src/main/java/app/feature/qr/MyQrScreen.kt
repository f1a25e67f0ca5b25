/*
 * Shows the signed-in user's QR code screen, with a share action and a flow that saves the code as
 * a PNG. The composable collects the view model's state, and only a Success state enables sharing
 * and saving; retry calls generateQr. Saving takes two steps: onSaveQr opens the system
 * create-document picker, and the picker's callback writes the PNG on the IO dispatcher while
 * isSaving is set. Results and failures are reported through one snackbar host shared with the
 * header. A second overload takes an explicit Composer and runs the composable inside a restart
 * group.
 */
package app.feature.qr

import app.chat.ui.ComposableSlot
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.state.GroupsUiState
import app.solronix.friends.composeIn

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyQrScreen(
    onBack: () -> Unit,
    onOpenLink: (String) -> Unit = { },
    onScanFriend: () -> Unit,
    viewModel: MyQrViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the header and body see the
    // latest state once the screen is visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This lives in remember, not rememberSaveable, so it resets to false after a configuration
    // change.
    var isSaving by remember { mutableStateOf(false) }
    val saveQrLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("image/png")) { uri: Uri? ->
            if (uri != null) {
                // The launch uses the composition's scope, so leaving the screen cancels a save
                // still in progress.
                scope.launch {
                    isSaving = true
                    try {
                        // The URL is rebuilt from the current auth state rather than from the
                        // displayed payload.
                        val profile = viewModel.authRepository.observeState().value
                        // A missing profile or user id gives an empty string, and the require
                        // below turns that into the failure snackbar.
                        val url = profile?.userId?.let { chatProfileUrl(it) }.orEmpty()
                        require(url.isNotBlank())
                        withContext(Dispatchers.IO) {
                            (context.contentResolver.openOutputStream(uri) ?: error("Required value was null.")).use { out ->
                                QrCodeExporter.writeQrPng(url, out)
                            }
                        }
                        // This only runs after the stream is written and closed by use.
                        snackbarHostState.showSnackbar("QR image saved")
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that leaving the screen is not reported as a
                        // failed save.
                        throw e
                    } catch (e: Exception) {
                        snackbarHostState.showSnackbar("Couldn't save QR image. Try again.")
                    } finally {
                        // The flag is cleared on success, failure and cancellation alike.
                        isSaving = false
                    }
                }
            }
        }

    ProfileHeader(
        title = "My QR Code",
        onBack = onBack,
        snackbarHostState = snackbarHostState,
        actions = {
            if (state is GroupsUiState.Success) {
                IconButton(
                    onClick = {
                        val url = (state as GroupsUiState.Success<MyQrUi>).data.qrPayload
                        ShareProfileAction((state as GroupsUiState.Success<MyQrUi>).data, url, onOpenLink, context, scope, snackbarHostState)()
                    },
                ) {
                    Icon(Icons.Default.Share, contentDescription = "Share link")
                }
            }
            androidx.compose.foundation.layout.Row { ComposableSlot(2, viewModel)(this) }
        },
    ) { topPadding ->
        MyQrScreenBody(viewModel, snackbarHostState, scope, saveQrLauncher,
            modifier = Modifier
                .padding(topPadding),
            state = state,
            onRetry = viewModel::generateQr,
            onOpenLink = onOpenLink,
            onScanFriend = onScanFriend,
            onSaveQr = {
                val content = (state as? GroupsUiState.Success<MyQrUi>)?.data?.qrPayload.orEmpty()
                if (content.isNotBlank()) {
                    // The suggested file name comes from the payload; if the user dismisses the
                    // picker, the callback gets a null Uri and nothing is written.
                    saveQrLauncher.launch(QrCodeExporter.defaultFileName(content))
                }
            },
            isSaving = isSaving,
        )
    }
}

/**
 * MyQrScreen for callers that hand the composer in (FriendNavBuilder, ProfileQrDialogLambda): no link handler opens nothing, no view model
 * is the screen's own. Its restart group recomposes through ProfileQrDialogLambda.
 */
@Suppress("UNCHECKED_CAST")
fun MyQrScreen(onBack: () -> Unit, onOpenLink: ((String) -> Unit)?, onScanFriend: () -> Unit, viewModel: MyQrViewModel?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1581254960)
    composeIn(restart) {
        // With a null view model the default hiltViewModel() argument supplies one.
        if (viewModel == null) MyQrScreen(onBack, onOpenLink ?: {}, onScanFriend) else MyQrScreen(onBack, onOpenLink ?: {}, onScanFriend, viewModel)
    }
    // endRestartGroup returns null when nothing in the group read state; otherwise updateScope
    // registers the lambda that recomposition re-invokes.
    restart.endRestartGroup()?.updateScope(ProfileQrDialogLambda(onBack, onOpenLink, onScanFriend, viewModel, changed) as (Composer, Int) -> Unit)
}
