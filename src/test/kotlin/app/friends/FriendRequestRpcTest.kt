package app.friends

import app.feature.qr.sendRequest
import app.load.state.LoadState
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import org.junit.Assert.assertEquals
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

    /** Add by code's send: a request to someone who already asked accepts theirs, and a second send is refused. */
    @Test
    fun sendingBackAcceptsTheirRequest() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        await { ada.friends.transfer(ada.user.id, bo.user.id) }
        await { bo.friends.refresh() }
        assertTrue(await { bo.friends.sendRequest(ada.user.id) } is LoadState.Success)
        assertEquals(listOf(ada.user.id), bo.friends.pendingFlow().value.map { it.user.id })
        assertTrue(await { bo.friends.sendRequest(ada.user.id) } is LoadState.Failure)
    }
}
