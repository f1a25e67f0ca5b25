package app.wallet

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.friends.DefaultFriendsRepository
import app.friends.DefaultMessageRepository2
import app.friends.DefaultWalletRepository
import app.friends.TransferRequestStore
import app.preferences.OnboardingPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.model.Friend
import app.solronix.core.model.User
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.wallet.address.SendCoinsViewModel
import dispatch.DefaultDispatchers
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class SendCoinsViewModelTest {
    @Test
    fun sendingTwiceMovesTheCoinsOnceAndTooMuchOrZeroGetsTheMessage() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val ada = BackendUser()
        val bo = BackendUser()
        runBlocking {
            ada.client.post("${ada.config.restUrl()}/wallets") {
                header("Authorization", "Bearer ${ada.session!!.accessToken}")
                contentType(ContentType.Application.Json)
                setBody("""{"user_id":"${ada.id}","coins":250}""")
            }
        }
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val rest = SupabaseRestApi(ada.client, ada.config, ada.store)
        val auth = DefaultAuthRepository(SupabaseAuthApi(ada.client, ada.config), rest, ada.store, OnboardingPreferences(context),
            ada.clock, DefaultDispatchers(), ada.logger, context, db, ada.config)
        val members = DefaultMessageRepository2(db.conversationMemberDao(), rest, ada.clock, DefaultDispatchers())
        val wallet = DefaultWalletRepository(rest, auth, DefaultDispatchers(), MainScope(), TransferRequestStore(context))
        val viewModel = SendCoinsViewModel(wallet, DefaultFriendsRepository(rest, auth, members, ada.clock, DefaultDispatchers(), MainScope()))
        viewModel.selectFriend(Friend(User(bo.id, "Bo")))
        viewModel.onAmountChange("100")
        var sent = 0
        viewModel.send { sent++ }
        viewModel.send { sent++ }
        val deadline = System.currentTimeMillis() + 10_000
        while (sent < 2 && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val boRest = SupabaseRestApi(bo.client, bo.config, bo.store)
        assertEquals(100L, runBlocking { boRest.getWallet(bo.id) }?.coins)
        viewModel.onAmountChange("500")
        viewModel.send { sent++ }
        while (viewModel.uiState.value.error == null && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals("insufficient funds", viewModel.uiState.value.error)
        viewModel.onAmountChange("0")
        viewModel.send { sent++ }
        assertEquals("Enter an amount greater than zero", viewModel.uiState.value.error)
    }
}
