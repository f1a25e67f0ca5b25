package groups

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.friends.DefaultConversationRepository
import app.network.NetworkMonitor
import app.friends.DefaultFriendsRepository
import app.friends.DefaultGroupRepository
import app.friends.DefaultMessageRepository2
import app.preferences.OnboardingPreferences
import app.session.SessionStore
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.dto.UserRow
import app.solronix.core.network.rest.SupabaseRestApi
import app.util.UuidGenerator
import dispatch.DefaultDispatchers
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Shadows.shadowOf
import testing.AndroidKeyStoreStandIn
import testing.BackendUser

/** A device that is always online. */
val online = object : NetworkMonitor {
    override fun isOnline() = true
    override fun isOffline() = false
    override fun isWifi() = true
    override fun isMetered() = MutableStateFlow(false)
    override fun observeStatus() = MutableStateFlow(true)
}

/** One signed-in user's repositories over the stand-in, built as AppComponent builds them. */
class GroupTesting(val user: BackendUser = BackendUser()) {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
    val rest = SupabaseRestApi(user.client, user.config, user.store)
    val auth = DefaultAuthRepository(SupabaseAuthApi(user.client, user.config), rest, user.store, OnboardingPreferences(context),
        user.clock, DefaultDispatchers(), user.logger, context, db, user.config)
    val members = DefaultMessageRepository2(db.conversationMemberDao(), rest, user.clock, DefaultDispatchers())
    val friends = DefaultFriendsRepository(rest, auth, members, user.clock, DefaultDispatchers(), MainScope())
    val groups = DefaultGroupRepository(rest, auth, members, UuidGenerator(), user.clock, DefaultDispatchers())
    val conversations = DefaultConversationRepository(db.conversationDao(), db.userDao(), db.conversationMemberDao(), rest, UuidGenerator(),
        user.clock, DefaultDispatchers(), db.syncStateDao())

    /** The app's own session store (over the keystore stand-in), holding this user's session. */
    fun sessionStore() = AndroidKeyStoreStandIn.install().let { SessionStore(context).apply { save(user.session!!) } }

    /** Gives this user the username [prefix] + the start of its id, which others can search for, and returns it. */
    fun username(prefix: String): String = (prefix + user.id.take(6)).also { await { rest.upsertUser(UserRow(user.id, username = it)) } }

    companion object {
        /** Runs [block] off the main thread while the main looper turns, so view-model steps on Main finish; gives up after 60 s. */
        @OptIn(DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        fun <T> await(block: suspend () -> T): T {
            val job = GlobalScope.async(Dispatchers.IO) { block() }
            val deadline = System.currentTimeMillis() + 60_000
            while (!job.isCompleted) {
                check(System.currentTimeMillis() < deadline) { "still running after 60 s" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
            return job.getCompleted()
        }
    }
}
