/*
 * Renders the personal QR screen by passing the current profile ScreenState to AuthGatedContent,
 * which supplies the signed-out placeholder and the retry hook. The signed-in case goes to
 * SignedInQrContent, along with the MyQrUi value the content lambda receives. The sharing flag
 * lives in a MutableState owned by the caller, so every read and write here goes through that
 * single state, and the share and save buttons below agree on whether an image is being prepared.
 */
package app.feature.qr

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import screenstate.AuthGatedContent
import screenstate.ScreenState
@Suppress("FunctionName", "ktlint:standard:function-naming")
@Composable
internal fun MyQrScreenBody(
    viewModel: MyQrViewModel,
    profileState: State<ScreenState<MyQrUi>>,
    padding: PaddingValues,
    onScanFriend: () -> Unit,
    onOpenLink: (String) -> Unit,
    saveImageLauncher: ManagedActivityResultLauncher<String, Uri?>,
    snackbarHostState: SnackbarHostState,
    context: Context,
    scope: CoroutineScope,
    isSharingState: MutableState<Boolean>,
) {
    // Delegated property: assigning isSharing writes isSharingState.value, and reading it makes
    // this composable recompose when the flag changes.
    var isSharing by isSharingState

    // Shared layout for signed in / out
    AuthGatedContent<MyQrUi>(
        state = profileState.value,
        modifier = Modifier.fillMaxSize().padding(padding),
        onRetry = DismissAction(viewModel),
        signedOutIcon = Icons.Filled.QrCode,
        signedOutTitle = "Sign in to share your profile",
        signedOutMessage = "Your QR code becomes available after signing in.",
    ) { ui ->
        SignedInQrContent(
            ui = ui,
            viewModel = viewModel,
            saveImageLauncher = saveImageLauncher,
            onScanFriend = onScanFriend,
            onOpenLink = onOpenLink,
            isSharing = isSharing,
            onSetSharing = { isSharing = it },
            snackbarHostState = snackbarHostState,
            scope = scope,
            context = context,
        )
    }
}
