/*
 * Handles a picked URI by clearing any earlier error and then replacing the image list with
 * whatever readImages returns for that URI.
 */
package app.chat.presentation

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class UriSelectedCallback(
    private val errorState: MutableState<Any?>,
    private val imagesState: MutableState<List<Any>>,
) : Function1<Uri, Unit> {
    override operator fun invoke(uri: Uri) {
        errorState.value = null
        imagesState.value = uri.readImages()
    }
}
