/*
 * Builds a DefaultCallRepository for one backend user on an in-memory Room database, wiring every
 * collaborator by hand, after a second user has created a video call to the first. After endCall
 * returns, the local database must hold exactly one call session. That session must name the
 * caller as peer, have type VIDEO, be incoming and be linked to a non-blank conversation id.
 */
package app.solronix.core.data.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.friends.DefaultConversationRepository
import app.preferences.OnboardingPreferences
import app.preferences.SettingsPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.sync.WorkManagerOutboxScheduler
import app.util.UuidGenerator
import dispatch.DefaultDispatchers
import firebase.FirebaseEnvironment
import firebase.FirebaseTokenConfig
import firebase.FirebaseTransportConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.SyncPreferences
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class DefaultCallRepositoryTest {
    @Test
    fun periodicSyncCachesAnIncomingCallWithItsChat() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val callee = BackendUser()
        val caller = BackendUser()
        // The caller's own REST client creates the call, addressed to callee.id with type "video".
        // The first argument is passed empty.
        SupabaseRestApi(caller.client, caller.config, caller.store).createCall("", callee.id, "video")
        val api = SupabaseRestApi(callee.client, callee.config, callee.store)
        // allowMainThreadQueries lets the DAOs run from runBlocking on the test thread. The
        // database lives in memory and starts empty, so any row read later was written during this
        // test.
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val dispatchers = DefaultDispatchers()
        val messages = DefaultMessageRepository(db.messageDao(), db.conversationDao(), db.syncStateDao(), api,
            WorkManagerOutboxScheduler(context), UuidGenerator(), callee.clock, dispatchers,
            FirebaseTokenConfig(FirebaseEnvironment(), FirebaseTransportConfig()), GlobalScope,
            SettingsPreferences(context, callee.store, api))
        val conversations = DefaultConversationRepository(db.conversationDao(), db.userDao(), db.conversationMemberDao(), api,
            UuidGenerator(), callee.clock, dispatchers, db.syncStateDao())
        val auth = DefaultAuthRepository(SupabaseAuthApi(callee.client, callee.config), api, callee.store,
            OnboardingPreferences(context), callee.clock, dispatchers, callee.logger, context, db, callee.config)
        val repository = DefaultCallRepository(db.callSessionDao(), db.conversationMemberDao(), api, messages, conversations,
            auth, callee.clock, dispatchers, SyncPreferences(context))

        // endCall is the only repository call the test makes. Everything asserted below is the
        // database content once it returns.
        repository.endCall()

        // single throws unless exactly one session row was stored, so a missing or duplicated call
        // fails here.
        val call = db.callSessionDao().observeAll().first().single()
        assertEquals(caller.id, call.peerId)
        assertEquals("VIDEO", call.type)
        assertFalse(call.isOutgoing)
        assertTrue(call.conversationId.isNotBlank())
    }
}
