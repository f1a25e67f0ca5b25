/*
 * Exercises SupabaseRestApi for users made through BackendUser. Messages inserted into two
 * conversations must come back only for their own conversation. A friend request accepted through
 * the RPC must yield a single friendship that holds both users.
 */
package app.solronix.core.network.rest

import app.solronix.core.network.dto.MessageInsert
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.BackendUser

class SupabaseRestApiTest {
    /** A signed-up user and a REST client that sends that user's token. */
    class User(val id: String, val api: SupabaseRestApi)

    private fun signUp(): User = BackendUser().let { User(it.id, SupabaseRestApi(it.client, it.config, it.store)) }

    private fun message(conversationId: String, senderId: String, body: String) =
        MessageInsert(conversationId, senderId, null, "TEXT", body, null, null, null, UUID.randomUUID().toString(), null)

    @Test
    fun sentMessagesAreFetchedBackForTheirConversationOnly() = runBlocking {
        val user = signUp()
        val chat = "chat-" + UUID.randomUUID()
        val sent = user.api.insertMessage(message(chat, user.id, "hello"))
        user.api.insertMessage(message("other-" + UUID.randomUUID(), user.id, "elsewhere"))

        assertEquals(listOf(sent.id), user.api.fetchMessages(chat).map { it.id })
    }

    @Test
    fun acceptingAFriendRequestMakesBothUsersFriends() = runBlocking {
        val alice = signUp()
        val bob = signUp()
        val request = alice.api.sendFriendRequest(alice.id, bob.id)

        // The request comes back as a JSON object, and its id field is read as a primitive's
        // content. The !! fails the test if the field is missing.
        val result = bob.api.acceptFriendRequestRpc(request["id"]!!.jsonPrimitive.content)

        assertEquals(null, result.error)
        // single fails unless alice has exactly one friendship. Comparing the two ids as a set
        // accepts either user as requester.
        val friendship = alice.api.getFriendships(alice.id).single()
        val pair = setOf(friendship.requesterId, friendship.receiverId)
        assertEquals(setOf(alice.id, bob.id), pair)
    }
}
