/*
 * Wires a DefaultGroupRepository to a BackendUser's REST API, a DefaultAuthRepository and a
 * DefaultMessageRepository2 over one in-memory Room database. It creates a friends-type group and
 * syncs. The sync state must then list exactly that one group with its name and circle type, and
 * updateMembers for the new id must return only the creating user.
 */
package app.friends

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.preferences.OnboardingPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.model.CircleType
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.util.UuidGenerator
import dispatch.DefaultDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class DefaultGroupRepositoryTest {
    @Test
    fun createdGroupSyncsBackWithItsMember() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val me = BackendUser()
        val api = SupabaseRestApi(me.client, me.config, me.store)
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).build()
        val auth = DefaultAuthRepository(SupabaseAuthApi(me.client, me.config), api, me.store, OnboardingPreferences(context),
            me.clock, DefaultDispatchers(), me.logger, context, db, me.config)
        val users = DefaultMessageRepository2(db.conversationMemberDao(), api, me.clock, DefaultDispatchers())
        val repository: ConversationService = DefaultGroupRepository(api, auth, users, UuidGenerator(), me.clock, DefaultDispatchers())

        val group = repository.createGroup("Hikers", "private", "Weekend walks", null, CircleType.FRIENDS)
        // sync is awaited before observeSyncState().value is read, and that value is read once
        // with no polling.
        repository.sync()

        // Comparing whole lists requires the group to be the only one in the sync state.
        assertEquals(listOf("Hikers" to CircleType.FRIENDS), repository.observeSyncState().value.map { it.name to it.circleType })
        // listOf(me.id) requires the creator to be the only member returned.
        assertEquals(listOf(me.id), repository.updateMembers(group.id).map { it.userId })
    }
}
