/*
 * Checks that the Room flow of all conversations emits again after a conversation is archived. The
 * collector forwards each emission into an unlimited channel, and the test takes them in order,
 * each with a five-second timeout.
 */
package data.local

import entity.ConversationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationFlowTest : DatabaseTest() {
    @Test
    fun observedConversationsEmitAgainAfterArchive() = runBlocking {
        val dao = database.conversationDao()
        dao.upsertConversations(listOf(ConversationEntity("c1", "DIRECT", "Ann", null, null, null, null, 1L, 0, false, false, false, 1L)))
        val seen = Channel<List<ConversationEntity>>(Channel.UNLIMITED)
        // The collector runs on the IO dispatcher, apart from the thread runBlocking keeps busy
        // while waiting on the channel.
        val collector = launch(Dispatchers.IO) { dao.observeAll().collect { seen.send(it) } }
        // The first emission is the initial state, with one conversation that is not archived.
        assertFalse(withTimeout(5_000) { seen.receive() }.single().isArchived)
        dao.setArchived("c1", true)
        assertTrue(withTimeout(5_000) { seen.receive() }.single().isArchived)
        // The collection never ends by itself, and runBlocking waits for its child coroutines, so
        // the collector is cancelled here.
        collector.cancel()
    }
}
