@file:JvmName("AddByCodeScreenKt")

package app.feature.qr

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader

@Composable
fun AddByCodeScreen(
    chatNavigator: (String) -> Unit,
    showCamera: Boolean = false,
    onBack: () -> Unit,
    onOpenProfile: (String) -> Unit,
    viewModel: AddByCodeViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    var cameraActive by rememberSaveable { mutableStateOf(showCamera) }
    var readingImage by remember { mutableStateOf(false) }
    var pickerError by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Reads a QR code from a picked image and feeds it into the search.
    @Suppress("UNCHECKED_CAST")
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), ImagePickedHandler(scope, context, viewModel,
        CallbackState(readingImage) { readingImage = it }, CallbackState(pickerError) { pickerError = it },
        CallbackState(cameraActive) { cameraActive = it }) as (android.net.Uri?) -> Unit)

    ProfileHeader("Add by code", onBack = onBack) {
        AddByCodeScreenContent(
            CallbackState(cameraActive) { cameraActive = it }, imagePicker, viewModel, true,
            CallbackState(readingImage) { readingImage = it }, CallbackState(pickerError) { pickerError = it },
            CallbackState(state) {}, chatNavigator, onOpenProfile,
        )(it)
    }
}
