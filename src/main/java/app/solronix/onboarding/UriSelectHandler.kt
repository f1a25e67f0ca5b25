package app.solronix.onboarding

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Uploads the picked image for the signed-in user; without a session it reports an error instead. */
internal class UriSelectHandler(private val receiver: OnboardingViewModel) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val uid = receiver.sessionStore.userId()
        // The check runs before launching, so no upload starts without a user id.
        if (uid == null) {
            receiver.mutableState.update { it.copy(error = "Your session has expired. Please sign in again.") }
            return
        }
        // Only a successful upload changes the URL; a failed result is dropped here.
        receiver.viewModelScope.launch { receiver.avatar.upload(userId = uid, uri = uri).onSuccess { receiver.onUrlChanged(it.url) } }
    }
}
