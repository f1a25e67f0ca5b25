/*
 * Builds a message repository over an in-memory Room database and a Ktor client whose OkHttp
 * interceptor throws while down is true. A text sent in that state cannot reach the server and is
 * left to MessageSendWorker. Once the send work is queued, the test clears the flag and reports
 * the network up. It then waits for the worker to deliver the message to the server's messages
 * table.
 */
package app.solronix.sync

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.preferences.SettingsPreferences
import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.dto.ConversationInsert
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.network.HttpClientFactory
import app.solronix.sync.workers.MessageSendWorker
import app.util.UuidGenerator
import dispatch.DefaultDispatchers
import firebase.FirebaseEnvironment
import firebase.FirebaseTokenConfig
import firebase.FirebaseTransportConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.IOException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.network
import testing.rows
import testing.until
import testing.useWorkers

@RunWith(RobolectricTestRunner::class)
class OutboxWorkerTest {
    @Test
    fun aMessageSentWhileTheServerIsDownGoesOutWhenTheNetworkIsBack() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val user = BackendUser()
        var down = true
        // The client first gets the setup that HttpClientFactory applies, then the engine block
        // adds the failing interceptor on top.
        val client = HttpClient(OkHttp) {
            HttpClientFactory(user.refresher, user.config, Json { ignoreUnknownKeys = true })(this)
            // down is read on every request, so setting it to false later lets the same client
            // through without rebuilding it.
            engine { addInterceptor { if (down) throw IOException("server down") else it.proceed(it.request()) } }
        }
        val rest = SupabaseRestApi(client, user.config, user.store)
        // allowMainThreadQueries lets DAO calls made from the test thread run.
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val messages = DefaultMessageRepository(db.messageDao(), db.conversationDao(), db.syncStateDao(), rest, WorkManagerOutboxScheduler(context),
            UuidGenerator(), user.clock, DefaultDispatchers(), FirebaseTokenConfig(FirebaseEnvironment(), FirebaseTransportConfig()), MainScope(),
            SettingsPreferences(context, user.store, rest))
        // The factory given to useWorkers builds each MessageSendWorker around this repository, so
        // the worker sends through the interceptor-guarded client.
        useWorkers { c, p -> MessageSendWorker(c, p, messages) }
        // A random conversation id keeps this run's rows apart from earlier ones.
        val chat = "c-" + java.util.UUID.randomUUID()
        // The conversation is created through the user's normal client, which the interceptor does
        // not touch.
        runBlocking { SupabaseRestApi(user.client, user.config, user.store).insertConversation(ConversationInsert(chat, user.id, listOf(user.id))) }
        // sendText runs while down is still true, so its send fails at the interceptor.
        runBlocking { messages.sendText(chat, user.id, "", "sent offline", "m-$chat", null) }
        // The network comes back only once work tagged gaga_message_send exists, so the test
        // checks a queued retry rather than a direct send.
        until { WorkManager.getInstance(context).getWorkInfosByTag("gaga_message_send").get().isNotEmpty() }
        down = false
        // The network is reported up only after down is cleared, so the first attempt the worker
        // makes reaches the server.
        network(true)
        assertTrue(until { user.rows("messages", "conversation_id=eq.$chat").contains("sent offline") })
    }
}
