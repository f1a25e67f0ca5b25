package app.solronix.friends

import app.solronix.core.model.FriendRequest
import app.solronix.keys.RequestKey
import app.solronix.people.PeopleUiState

class FriendRequestsList(
    val requests: List<FriendRequest>,
    val viewState: PeopleUiState,
    val itemAction: (FriendRequest) -> Unit,
    val enabled: Boolean,
) : (j0.E_2) -> Unit {

    override fun invoke(p1: j0.E_2) {
        // The header item comes first, so an empty request list still shows it with no rows below.
        j0.E_2.b(p1, null, PeopleScreenSingletons.requestTabContent, 3)
        val requestKey = RequestKey(4)
        val list = requests
        val size = list.size
        // Size, keys, content types and item content all read the same list. Each index the list
        // asks for is therefore valid in requests.
        val keyAt = ActiveViewDialog(requestKey, list, 1)
        val contentTypeAt = E1.l_2(3, PeopleListLambdas.nullContentType, list)
        val itemContent = FriendRequestItem2(list, viewState, itemAction, enabled)
        p1.e(size, keyAt, contentTypeAt, M0.a_2(true, -632812321, itemContent))
    }
}
