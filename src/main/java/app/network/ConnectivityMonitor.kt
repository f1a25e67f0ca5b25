package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** NetworkMonitor over ConnectivityManager's default-network callback. */
class ConnectivityMonitor(context: Context) : NetworkMonitor {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val online = MutableStateFlow(false)
    private val metered = MutableStateFlow(false)

    init {
        notifyChange()
        manager.registerDefaultNetworkCallback(ConnectivityCallback(this))
    }

    private fun capabilities(): NetworkCapabilities? = manager.getNetworkCapabilities(manager.activeNetwork)

    fun notifyChange() {
        online.value = capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        metered.value = manager.isActiveNetworkMetered
    }

    override fun isOnline(): Boolean = online.value

    override fun isOffline(): Boolean = !online.value

    override fun isWifi(): Boolean = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    override fun isMetered(): StateFlow<Boolean> = metered

    override fun observeStatus(): StateFlow<Boolean> = online
}
