package app.wallet

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.friends.DefaultWalletRepository
import app.friends.TransferRequestStore
import app.network.NetworkMonitor
import app.preferences.OnboardingPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.ui.state.GroupsUiState
import app.util.AndroidLogger
import app.util.SystemClock2
import app.wallet.address.WalletViewModel
import dispatch.DefaultDispatchers
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {
    @Test
    fun walletScreenShowsTheBalanceHeldOnTheBackend() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val user = BackendUser()
        runBlocking {
            user.client.post("${user.config.restUrl()}/wallets") {
                header("Authorization", "Bearer ${user.session!!.accessToken}")
                contentType(ContentType.Application.Json)
                setBody("""{"user_id":"${user.id}","coins":250}""")
            }
        }
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        val auth = DefaultAuthRepository(
            SupabaseAuthApi(user.client, user.config), rest, user.store, OnboardingPreferences(context), SystemClock2(),
            DefaultDispatchers(), AndroidLogger(), context, Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).build(), user.config,
        )
        val online = object : NetworkMonitor {
            override fun isOnline() = true
            override fun isOffline() = false
            override fun isWifi() = true
            override fun isMetered() = MutableStateFlow(false)
            override fun observeStatus() = MutableStateFlow(true)
        }
        val viewModel = WalletViewModel(
            DefaultWalletRepository(rest, auth, DefaultDispatchers(), CoroutineScope(Dispatchers.Default), TransferRequestStore(context)), online,
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value !is GroupsUiState.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(250L, (viewModel.uiState.value as GroupsUiState.Success).data.wallet?.balance)
    }
}
