package messages

import app.session.SessionStorage
import app.solronix.core.network.auth.AuthTokenRefresher

// The names fetchViewOncePhoto and ImageMessageService call, over the classes' own names.
typealias ViewOncePhotoApi = ImageMessageService
typealias ByteArrays = app.util.ByteArrays

internal fun SessionStorage.currentAccountId() = userId()

internal suspend fun AuthTokenRefresher.fetchToken(force: Boolean) = ensureFresh(force)

/** One view-once-photo request, run when invoked. */
internal fun ViewOncePhotoFetcher(
    api: ImageMessageService, action: String, token: String, photoId: String, body: ByteArray, contentType: String, chatId: String?, accountId: String,
): suspend () -> ByteArray = { fetchViewOncePhoto(api, action, token, photoId, body, contentType, chatId, accountId) }
