/*
 * Four separate round trips, each on its own DAO. A sync cursor is replaced by a second upsert, a
 * direct conversation is found from its two member IDs, a queued upload is listed by both the
 * active and the per-message queries, and a call session is read back by ID.
 */
package data.local

import entity.CallSessionEntity
import entity.ConversationEntity
import entity.ConversationMemberEntity
import entity.MediaUploadItem
import entity.SyncStateEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Round trips through GagaDatabase for the stores the sync, outbox and call-history jobs use. */
@RunWith(RobolectricTestRunner::class)
class SyncAndOutboxStorageTest : DatabaseTest() {
    @Test
    fun conversationSyncCursorIsStoredAndReplaced() = runBlocking {
        val dao = database.syncStateDao()
        assertNull(dao.getSyncState("conversations"))

        dao.upsertSyncState(SyncStateEntity("conversations", 1_000L, null))
        // The second upsert under the same key replaces the first one, and the page token comes
        // along with it.
        dao.upsertSyncState(SyncStateEntity("conversations", 2_000L, "page-2"))

        assertEquals(SyncStateEntity("conversations", 2_000L, "page-2"), dao.getSyncState("conversations"))
    }

    @Test
    fun directConversationIsFoundByItsTwoMembers() = runBlocking {
        val dao = database.conversationDao()
        val direct = ConversationEntity("conv-1", "DIRECT", null, null, null, null, null, 10L, 0, false, false, false, 10L)
        dao.upsertConversations(listOf(direct))
        dao.updateMembers(listOf(
            ConversationMemberEntity("conv-1", "ann", "MEMBER", 1L, null, null, null),
            ConversationMemberEntity("conv-1", "bob", "MEMBER", 1L, null, null, null),
        ))

        // With ann and bob both members of conv-1, setUnread returns that conversation. With carl,
        // who is in no conversation, it returns null.
        assertEquals(direct, dao.setUnread("ann", "bob"))
        assertNull(dao.setUnread("ann", "carl"))
    }

    @Test
    fun queuedUploadIsListedForTheOutbox() = runBlocking {
        val dao = database.pendingUploadDao()
        val upload = MediaUploadItem("up-1", "client-1", "conv-1", "/tmp/a.jpg", "image/jpeg", 42L, "IMAGE", 0, 0, null, null, "QUEUED")
        dao.upsertPendingUpload(upload)

        // A QUEUED upload is among the ones observeActiveUploads returns.
        assertEquals(listOf(upload), dao.observeActiveUploads())
        assertEquals(listOf(upload), dao.getUploadsByMessage("client-1"))
    }

    @Test
    fun syncedCallIsKeptInTheHistory() = runBlocking {
        val dao = database.callSessionDao()
        val call = CallSessionEntity("call-1", "conv-1", "ann", "AUDIO", 100L, 200L, "ENDED", "bob", "Bob", null, 100L, true)
        dao.upsert(call)

        // The whole call session, including its final flag, must come back unchanged.
        assertEquals(call, dao.findById("call-1"))
    }
}
