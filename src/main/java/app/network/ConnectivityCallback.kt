/*
 * Forwards each network callback it receives, namely available, unavailable, lost and capability
 * changes, to owner.notifyChange, passing no network or capability details on.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class ConnectivityCallback(
  private val owner: ConnectivityMonitor,
) : ConnectivityManager.NetworkCallback() {
  override fun onAvailable(network: Network) {
    owner.notifyChange()
  }

  override fun onUnavailable() {
    owner.notifyChange()
  }

  override fun onLost(network: Network) {
    owner.notifyChange()
  }

  override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
    owner.notifyChange()
  }
}
