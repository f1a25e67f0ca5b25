/*
 * Draws one row of the sent-requests list. It looks up the request at the given index, builds an
 * avatar slot and an actions slot, and remembers a click handler that opens the profile. All of
 * these go into a FriendCard labelled "Request pending".
 */
package app.solronix.friends

import app.solronix.components.FriendCard
import app.solronix.ui.FriendsScreenContent as RequestAvatar
import app.solronix.core.model.FriendRequest
import app.solronix.people.PeopleUiState
import profile.OpenProfileAction
import kotlin.jvm.internal.Lambda

class FriendRequestItem2(
    val requests: List<FriendRequest>,
    val viewState: PeopleUiState,
    val onAction: (FriendRequest) -> Unit,
    val enabled: Boolean,
) : Lambda<Unit>(4), (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(
        p1: androidx.compose.foundation.lazy.LazyItemScope,
        p2: Int,
        p3: androidx.compose.runtime.Composer,
        p4: Int,
    ) {
        // When the caller has not fixed the scope bits (p4 and 6 is 0), the composer is asked
        // instead, giving 4 if the scope changed and 2 if not; the index bits are filled the same
        // way with 32 or 16.
        var dirty = if ((p4 and 6) == 0) (if (p3.changed(p1)) 4 else 2) or p4 else p4
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        // Skipping needs both the masked bits to equal 146 and the composer to allow it; otherwise
        // the whole row is composed again.
        if ((dirty and 0x93) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            // An index outside requests throws IndexOutOfBoundsException; FriendRequestsList only
            // asks for indices below the list size.
            val request = requests[p2]
            p3.startReplaceGroup(-965052818)
            val toName = request.toName
            // A null toName shows "Pending" as the card title.
            val status = toName ?: "Pending"
            val leading = androidx.compose.runtime.internal.composableLambda(p3, -291231787, true, RequestAvatar(request, 3))
            val trailing = androidx.compose.runtime.internal.composableLambda(p3, -1292287658, true, RequestActions(onAction, request, enabled))
            p3.startReplaceGroup(1215806987)
            val viewState = this.viewState
            val clickChanged = p3.changed(viewState) or p3.changedInstance(request)
            var onClick = p3.rememberedValue()
            // The click handler is rebuilt when viewState or the request instance changed, or on
            // first composition; otherwise the stored one is reused, so FriendCard receives the
            // same lambda.
            if (clickChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = OpenProfileAction(viewState, 2, request)
                p3.updateRememberedValue(onClick)
            }
            p3.endReplaceGroup()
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
            p3.endReplaceGroup()
        }
    }
}
