package app.network

import kotlinx.coroutines.flow.StateFlow

/** Whether the device has a usable network (ConnectivityMonitor on devices). */
interface NetworkMonitor {
    fun isOnline(): Boolean

    fun isOffline(): Boolean

    fun isWifi(): Boolean

    fun isMetered(): StateFlow<Boolean>

    fun observeStatus(): StateFlow<Boolean>
}
