package app.friends

import app.load.state.LoadState
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendRequestRpcTest {
    /** Accept, decline and cancel run the server's RPCs, which refuse a request that is no longer pending. */
    @Test
    fun declinedRequestCanNoLongerBeAcceptedOrCancelled() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        await { ada.friends.transfer(ada.user.id, bo.user.id) }
        await { bo.friends.refresh() }
        val request = bo.friends.transactionsFlow().value.single()
        assertTrue(await { bo.friends.claim(request.id) } is LoadState.Success)
        assertTrue(await { bo.friends.loadHistory(request.id) } is LoadState.Failure)
        assertTrue(await { ada.friends.cancel(request.id) } is LoadState.Failure)
    }
}
