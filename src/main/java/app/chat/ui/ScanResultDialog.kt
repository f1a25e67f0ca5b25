/*
 * Runs on-device ML Kit text recognition on the image at a Uri, with the user picking Latin or
 * Chinese script, then offers copy, web search and translation of the recognized text. All state
 * is in remembered MutableStates local to ScanResultDialogBody: the Extract button's coroutine
 * writes the loading flag, the error and the text, and the dialog redraws from them. Translation
 * takes two steps: a confirmation dialog sets showTranslate, which shows TranslationDialog with a
 * TranslateViewModel built from the Hilt entry point.
 */
package app.chat.ui

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppComponent
import dagger.hilt.EntryPoints
import presentation.TranslateViewModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScanResultDialogBody(uri: Uri?, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    // These values use remember only, so they survive recomposition but reset when the dialog
    // leaves composition or the activity is recreated.
    val useChineseScript = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val queryValue = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val showTranslate = remember { mutableStateOf(false) }
    val showTranslateConfirm = remember { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Close") }
        },
        title = { Text("Extract text") },
        text = {
            Column(
                modifier = Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(text = "Recognize Latin or Chinese script on this device. Bengali recognition is not supported by these models.")
                Row {
                    // Taps are ignored while loading, so the script used by a running extraction
                    // cannot change under it.
                    FilterChip(
                        selected = !useChineseScript.value,
                        onClick = { if (!isLoading.value) useChineseScript.value = false },
                        label = { Text("Latin") }
                    )
                    Spacer(Modifier.width(8.dp))
                    FilterChip(
                        selected = useChineseScript.value,
                        onClick = { if (!isLoading.value) useChineseScript.value = true },
                        label = { Text("Chinese") }
                    )
                }

                // The button is disabled while loading, which stops a second extraction from
                // overlapping the first.
                Button(
                    onClick = {
                        coroutineScope.launch {
                            // With no uri the coroutine ends before the loading flag is set, so
                            // the tap does nothing and shows no error.
                            if (uri == null) return@launch
                            isLoading.value = true
                            // Clears any message from the last attempt so that only this run's
                            // failure is shown.
                            errorMessage.value = null
                            try {
                                // Read when the coroutine starts; since the chips are locked
                                // during loading, the choice holds for the whole run.
                                val options = if (useChineseScript.value) {
                                    ChineseTextRecognizerOptions.Builder().build()
                                } else {
                                    TextRecognizerOptions.DEFAULT_OPTIONS
                                }
                                // use closes the recognizer after the await finishes, including
                                // when process or fromFilePath throws.
                                TextRecognition.getClient(options).use { recognizer ->
                                    val image = InputImage.fromFilePath(context, uri)
                                    // await suspends until the ML Kit task completes and throws if
                                    // it fails; on failure the previous text is left in place.
                                    queryValue.value = recognizer.process(image).await().text
                                }
                            } catch (e: Exception) {
                                // Also catches failures to read the image; if the exception has no
                                // message the error stays null and nothing is shown.
                                errorMessage.value = e.message
                            } finally {
                                // Runs on success and failure alike, so the button and chips are
                                // always unlocked again.
                                isLoading.value = false
                            }
                        }
                    },
                    enabled = !isLoading.value
                ) { Text(if (isLoading.value) "Extracting…" else "Extract") }

                if (isLoading.value) {
                    CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                }

                errorMessage.value?.let { text ->
                    Text(text = text, color = MaterialTheme.colorScheme.error)
                }
                // A blank result, such as an image with no text found, shows no text and no
                // actions.
                if (queryValue.value.isNotBlank()) {
                    SelectionContainer { Text(queryValue.value) }
                    Text(
                        text = "Search opens a web search app with this text. Translate sends the extracted text to your configured translation provider.",
                        style = MaterialTheme.typography.bodySmall
                    )
                    TextButton(onClick = { clipboardManager.setText(AnnotatedString(queryValue.value)) }) { Text("Copy") }
                    TextButton(onClick = { showTranslateConfirm.value = true }) { Text("Translate") }
                    // ACTION_WEB_SEARCH carries the text as SearchManager.QUERY; with no app to
                    // handle it startActivity throws, and the catch reuses the error slot.
                    TextButton(onClick = {
                        val intent = Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, queryValue.value)
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            errorMessage.value = "No search app found"
                        }
                    }) { Text("Search") }
                }
            }
        }
    )

    // Asks before the text leaves the device
    if (showTranslateConfirm.value) {
        // Continue closes this dialog and opens the translation one; Cancel or dismissing closes
        // it without translating.
        AlertDialog(
            onDismissRequest = { showTranslateConfirm.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showTranslateConfirm.value = false
                    showTranslate.value = true
                }) { Text("Continue") }
            },
            dismissButton = {
                TextButton(onClick = { showTranslateConfirm.value = false }) { Text("Cancel") }
            },
            title = { Text("Translate text?") },
            text = { Text("The extracted text will be sent to your configured translation provider.") }
        )
    }
    if (showTranslate.value) {
        // The text is read at the time this shows; dismissing only clears the flag, leaving the
        // extracted text intact.
        TranslationDialog(text = queryValue.value, onDismiss = { showTranslate.value = false })
    }
}

// The extracted text's translation: the chat's TranslateDialog with the app's translation service.
@Composable
private fun TranslationDialog(text: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // viewModel runs the initializer only when no TranslateViewModel exists yet for the current
    // owner, so the entry point lookup and translateLazy.get() happen once and later
    // recompositions reuse the same model.
    val translator = viewModel { TranslateViewModel((EntryPoints.get(context.applicationContext, AppComponent::class.java) as AppComponent).translateLazy.get()) }
    TranslateDialog(text, onDismiss, translator)
}
