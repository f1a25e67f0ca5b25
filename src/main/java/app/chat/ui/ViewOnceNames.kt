package app.chat.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.session.AuthSession
import app.solronix.core.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ViewOnceKt's names: the photo fetch and the account check, in the forms it calls them
// (the Java ViewOncePhotoEffect, a suspend lambda over a MutableState, doesn't fit its call; ShowLoadingAction.java stays out).

/** Opens [message]'s view-once photo (the id its gaga-view-once: media url names) as [accountId]; null without an account. */
class ViewOncePhotoFetch(
    private val viewModel: ViewOncePhotoViewModel,
    private val accountId: String?,
    private val message: Message,
) : suspend () -> ByteArray? {
    override suspend fun invoke() = accountId?.let { viewModel.photoApi.openImage(it, message.mediaUrl?.substringAfter("gaga-view-once:", "")?.ifEmpty { null } ?: message.remoteId ?: message.id) }
}

/** Dismisses the photo unless the account it was opened for is still signed in. */
fun ViewOncePhotoEffect(photoId: String?, onDismiss: () -> Unit, viewedPhotoState: State<AuthSession?>): suspend CoroutineScope.() -> Unit = {
    if (photoId == null || photoId != viewedPhotoState.value?.userId) onDismiss()
}

/** The open button's action: marks the photo opened and loading, then loads it (ShowLoadingAction.java's Kotlin form). */
class ShowLoadingAction(
    private val scope: CoroutineScope,
    private val isOpened: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val openPhoto: suspend () -> ByteArray?,
    private val bitmap: MutableState<Bitmap?>,
    private val errorText: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        isOpened.value = true
        isLoading.value = true
        scope.launch { ViewOncePhotoLoader({ openPhoto() ?: error("Photo unavailable") }, bitmap, errorText, isLoading).load() }
    }
}
