package app.wallet

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.preferences.OnboardingPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.wallet.address.ExternalWalletViewModel
import dispatch.DefaultDispatchers
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class ExternalWalletViewModelTest {
    @Test
    fun addedAddressIsWatchedUntilRemoved() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val user = BackendUser()
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        val auth = DefaultAuthRepository(SupabaseAuthApi(user.client, user.config), rest, user.store, OnboardingPreferences(context),
            user.clock, DefaultDispatchers(), user.logger, context, Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).build(), user.config)
        val viewModel = ExternalWalletViewModel(rest, auth)
        fun turnUntil(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        turnUntil { viewModel.state.value.owner != null && !viewModel.state.value.busy }
        var added = false
        viewModel.addWallet("bitcoin", " bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq ", "Savings") { added = true }
        turnUntil { added }
        assertEquals(listOf("bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"), viewModel.state.value.wallets.map { it.address })
        viewModel.removeWallet(viewModel.state.value.wallets.single())
        turnUntil { viewModel.state.value.wallets.isEmpty() }
        assertEquals(emptyList<Any>(), runBlocking { rest.externalWallets(user.id) })
    }
}
