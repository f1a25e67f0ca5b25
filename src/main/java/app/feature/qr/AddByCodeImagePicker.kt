/*
 * Decodes a picked image off the main thread with QrImageDecodeTask and raises a busy flag while
 * it runs. A non-blank result is put into the view model's input and looked up. A null or blank
 * result sets an error message instead.
 */
package app.feature.qr

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun AddByCodeImagePicker(
    fileCreator: Context,
    fullName: Uri,
    firstName: AddByCodeViewModel,
    secondName: MutableState<Boolean>,
    thirdName: MutableState<String?>,
    fourthName: MutableState<Boolean>
) {
    secondName.value = true
    // Clears any earlier error so that an old message does not stay visible during this attempt.
    thirdName.value = null
    val originator = withContext(Dispatchers.IO) {
        (QrImageDecodeTask(fileCreator, fullName, null) as suspend CoroutineScope.() -> String?)(this)
    }
    secondName.value = false
    if (originator == null || originator.isBlank()) {
        thirdName.value = "No QR code found in that picture. Try another image or use the camera."
    } else {
        firstName.onInputChanged(originator)
        firstName.lookup()
        fourthName.value = false
    }
}
