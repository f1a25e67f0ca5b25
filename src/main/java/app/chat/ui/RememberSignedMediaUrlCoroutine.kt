package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.solronix.storage.MessageRepository

/** Resolves the signed URL for [path] and stores it in [state]. */
class RememberSignedMediaUrlCoroutine(
    val repository: MessageRepository,
    val path: String,
    val state: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Whatever the repository returns, including null, is stored. A path change cancels this
        // before a stale result lands.
        state.value = repository.resolveSignedUrl(path)
    }
}
