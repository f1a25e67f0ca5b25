package groups

import app.friends.WalletDataSource
import kotlinx.coroutines.CoroutineScope
import groups.refresh as loadGroup

/** The group info continuations name the detail view model so. */
internal typealias GroupInfoViewModel = GroupDetailViewModel

/** Loads the group; refresh() launches it. */
internal class GroupDetailLoader(private val viewModel: GroupDetailViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadGroup()
}

/** Keeps the invite list on the friends. */
internal class GroupDetailObserver(private val viewModel: GroupDetailViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GroupInfoViewModelInit(viewModel).load()
}

internal fun WalletDataSource.getPendingFlow() = pendingFlow()

/** The avatar upload reads the picked image through the application's content resolver. */
internal val GroupDetailViewModel.sessionStore: android.content.Context get() = application!!

/** The avatar upload handleUpload launches once a session token is held; the storage client sends that session's token. */
internal class UploadAvatarContinuation(
    private val viewModel: GroupDetailViewModel, private val onUploaded: (String) -> Unit, private val uri: android.net.Uri, accessToken: String,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.uploadAvatar(uri, "groups", onUploaded)
}
