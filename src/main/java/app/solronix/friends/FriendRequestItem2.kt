package app.solronix.friends

import app.solronix.components.FriendCard
import app.solronix.components.RequestAvatar
import app.solronix.core.model.FriendRequest
import app.solronix.people.PeopleUiState
import app.solronix.ui2.OpenProfileAction
import kotlin.jvm.internal.Lambda

class FriendRequestItem2(
    val requests: List<FriendRequest>,
    val viewState: PeopleUiState,
    val onAction: (FriendRequest) -> Unit,
    val enabled: Boolean,
) : Lambda<Unit>(4), (j0.e_2, Int, E0.k_2, Int) -> Unit {

    override fun invoke(
        p1: j0.e_2,
        p2: Int,
        p3: E0.k_2,
        p4: Int,
    ) {
        // Indexing requests[p2] below relies on p2 being below the size given to the list.
        var dirty = if ((p4 and 6) == 0) (if (p3.J(p1)) 4 else 2) or p4 else p4
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.i(p2)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && p3.t()) {
            p3.x()
        } else {
            val request = requests[p2]
            p3.K(-965052818)
            val toName = request.toName
            // If toName is null the card title falls back to "Pending". The subtitle is always
            // "Request pending".
            val status = toName ?: "Pending"
            val leading = M0.b_2.b(-291231787, RequestAvatar(request, 3), p3)
            val trailing = M0.b_2.b(-1292287658, RequestActions(onAction, request, enabled), p3)
            p3.K(1215806987)
            val viewState = this.viewState
            // The click handler is rebuilt when the view state or the request changes, so a reused
            // row never opens the previous request's profile.
            val clickChanged = p3.J(viewState) or p3.l(request)
            var onClick = p3.g()
            if (clickChanged || onClick === E0.k_2.a_2.a) {
                onClick = OpenProfileAction(viewState, 2, request)
                p3.D(onClick)
            }
            p3.C()
            FriendCard(
                status,
                null,
                "Request pending",
                leading,
                trailing,
                onClick as () -> Unit,
                p3,
                28032,
                2,
            )
            p3.C()
        }
    }
}
