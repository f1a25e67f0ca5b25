package app.chat.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.solronix.friends.composeIn
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The picker's body on ImagePickerContent's black surface. Choose asks [launcher] for a file of [mimeType]; its answer
 * lands in [picked], is read through [context] and, when it is an image of that type, joins [picks] and is [shown]
 * (else it is [rejected]). Send hands the shown photo (or [initial]) to [onPick]; Send and Close hide the picker
 * ([visible]) and run [onDone]. [hint] is the line above Send, [enabled] whether a photo is ready to go.
 */
class ImagePickerBody(
    private val initial: Uri?,
    private val onPick: (Uri) -> Unit,
    private val mimeType: String,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val picked: MutableState<Uri?>,
    private val shown: MutableState<Uri?>,
    private val rejected: MutableState<Uri?>,
    private val hint: MutableState<String>,
    private val enabled: MutableState<Boolean>,
    private val onDone: () -> Unit,
    private val visible: MutableState<Boolean>,
    private val picks: MutableState<List<Uri>>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { Body() }

    private suspend fun take(uri: Uri) {
        enabled.value = false
        // The picked file's own type, as its decoder reads it (null: no image).
        val type = withContext(Dispatchers.IO) {
            runCatching {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeStream(input, null, it) }.outMimeType
                }
            }.getOrNull()
        }
        if (type != null && (mimeType.endsWith("/*") && type.startsWith(mimeType.dropLast(1)) || type == mimeType)) {
            picks.value = picks.value + uri
            shown.value = uri
            rejected.value = null
        } else {
            rejected.value = uri
        }
        enabled.value = (shown.value ?: initial) != null
    }

    private fun close() {
        visible.value = false
        onDone()
    }

    @Composable
    private fun Body() {
        LaunchedEffect(picked.value) { picked.value?.let { take(it) } }
        val photo = shown.value ?: initial
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(::close) { Text("Close", color = Color.White) }
                TextButton({ launcher.launch(mimeType) }) { Text("Choose photo", color = Color.White) }
            }
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                if (photo != null) AsyncImage(photo, "Chosen photo", Modifier.fillMaxSize()) else Text("No photo chosen", color = Color.White)
            }
            rejected.value?.let { Text("${it.lastPathSegment} is not a photo", color = MaterialTheme.colorScheme.error) }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(picks.value) { uri -> AsyncImage(uri, "Picked photo", Modifier.size(56.dp).clickable { shown.value = uri }) }
            }
            Text(hint.value, color = Color.White)
            Button({ photo?.let(onPick); close() }, Modifier.fillMaxWidth(), enabled = enabled.value && photo != null) { Text("Send") }
        }
    }
}
