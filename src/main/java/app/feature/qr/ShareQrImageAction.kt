/*
 * Draws the Share QR Image button. On click, it writes a QR image for the profile URL through
 * QrCodeExporter and offers it to other apps through the system chooser. The isSharing flag is set
 * before the coroutine starts and cleared in finally. The button therefore stays disabled with its
 * in-progress label for the whole attempt, whether it succeeds, fails or is cancelled.
 */
package app.feature.qr

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.solronix.ui.SecondaryButton
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
@Suppress("FunctionName", "ktlint:standard:function-naming")
@Composable
internal fun ShareQrImageAction(
    profileUrl: String,
    viewModel: MyQrViewModel,
    context: Context,
    onSetSharing: (Boolean) -> Unit,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    isSharing: Boolean,
) {
    SecondaryButton(
        text = if (isSharing) "Preparing QR image..." else "Share QR Image",
        onClick = {
            onSetSharing(true)
            scope.launch {
                try {
                    val imageUri =
                        QrCodeExporter.saveQrImage(
                            context = context,
                            payload = profileUrl,
                        )
                    // Only share if the link still belongs to the signed-in account
                    val currentState = viewModel.sessionStore.session.value
                    // A missing session or user id becomes an empty string, and the URL is rebuilt
                    // with the same chatProfileUrl mapping so it can be compared directly against
                    // profileUrl.
                    val currentProfileUrl = currentState?.userId?.let { chatProfileUrl(it) } ?: ""

                    // If the signed-in account changed while the image was being written, this
                    // check fails and the attempt ends quietly, with no chooser and no snackbar.
                    if (currentProfileUrl == profileUrl) {
                        // Build share intent with the PNG image
                        val shareIntent =
                            Intent(Intent.ACTION_SEND).apply {
                                type = "image/png"
                                putExtra(Intent.EXTRA_STREAM, imageUri)
                                putExtra(Intent.EXTRA_TEXT, profileUrl)
                                clipData = ClipData.newRawUri("Chatter profile QR", imageUri)
                                // EXTRA_STREAM alone does not hand over access to the content URI;
                                // the ClipData together with this flag lets the receiving app read
                                // the PNG.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        context.startActivity(Intent.createChooser(shareIntent, "Share QR image"))
                    }
                } catch (err: CancellationException) {
                    // Rethrown so that cancelling scope still stops the coroutine instead of being
                    // reported as a share failure; finally still clears the busy flag.
                    throw err
                } catch (err: Exception) {
                    // Any other failure, from writing the image or starting the chooser, ends in
                    // this snackbar; the coroutine suspends here until the snackbar is dismissed,
                    // and only then does finally clear the flag.
                    snackbarHostState.showSnackbar("Couldn't share QR image. Try again.")
                } finally {
                    onSetSharing(false)
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = !isSharing,
        icon = Icons.Filled.Share,
    )
}
