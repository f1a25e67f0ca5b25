/*
 * Runs applyEdits with the editor's current state values on the IO dispatcher, then clears the
 * saving flag and either hands the edited Uri to onResult or sets a fixed error message.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PhotoEditEffect(
    onResult: (Uri) -> Unit,
    context: Context,
    imageUri: Uri,
    editorSpec: PhotoEditorSpec,
    editValue: MutableIntState,
    editFlag: MutableState<Boolean>,
    editMode: MutableState<PhotoEditMode>,
    editText: MutableState<String>,
    editOverlay: MutableState<PhotoEditOverlay>,
    isSaving: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
) {
    // The edits are rendered off the main thread; any failure is captured in the result.
    val edited = withContext(Dispatchers.IO) {
        runCatching {
            applyEdits(
                context,
                imageUri,
                editValue.intValue,
                editFlag.value,
                editMode.value,
                editText.value,
                editorSpec,
                editOverlay.value,
            )
        }
    }
    // isSaving is cleared on both outcomes, once withContext has returned to the caller's context.
    isSaving.value = false
    edited.onSuccess { onResult(it) }
    // The exception itself is discarded; the user sees the same message whatever failed.
    edited.onFailure {
        errorMessage.value = "Couldn't edit this image. Try another photo or send the original."
    }
}
