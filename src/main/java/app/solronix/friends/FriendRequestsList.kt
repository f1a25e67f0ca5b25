package app.solronix.friends

import app.solronix.core.model.FriendRequest
import app.solronix.keys.RequestKey
import app.solronix.people.PeopleUiState

class FriendRequestsList(
    val requests: List<FriendRequest>,
    val viewState: PeopleUiState,
    val itemAction: (FriendRequest) -> Unit,
    val enabled: Boolean,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(p1: androidx.compose.foundation.lazy.LazyListScope) {
        // The header item comes first, so an empty request list still shows it with no rows below.
        p1.item(null, null, PeopleScreenSingletons.requestTabContent)
        val requestKey = RequestKey(4)
        val list = requests
        val size = list.size
        // Size, keys, content types and item content all read the same list. Each index the list
        // asks for is therefore valid in requests.
        val keyAt = ActiveViewDialog(requestKey, list, 1)
        val contentTypeAt = { index: Int -> (PeopleListLambdas.nullContentType)((list)[index]) }
        val itemContent = FriendRequestItem2(list, viewState, itemAction, enabled)
        p1.items(size, keyAt, contentTypeAt, androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, itemContent))
    }
}
