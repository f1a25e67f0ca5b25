package testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.solronix.GagaApplication
import com.google.firebase.messaging.PushHost
import app.solronix.push.GagaFirebaseMessagingService
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Points the app's backend at the stand-in; call from @BeforeClass, before the Application is built. */
fun useStandIn() { System.setProperty("backend.url", BackendStandIn.url) }

fun app(): GagaApplication = ApplicationProvider.getApplicationContext()

/** Starts the manifest's androidx.startup entry (ProcessLifecycleOwner's initializer) as the device does; Robolectric installs no providers. */
fun startProviders() { Robolectric.setupContentProvider(InitializationProvider::class.java, "app.solronix.androidx-startup") }

/** Gives the device an internet-capable Wi-Fi network ([up]) or none, told to the registered callbacks. */
fun network(up: Boolean) {
    val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    if (up) listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach(shadowOf(caps)::addCapability)
    if (up) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    shadowOf(cm).networkCallbacks.forEach { if (up) it.onCapabilitiesChanged(cm.activeNetwork!!, caps) else it.onLost(cm.activeNetwork!!) }
}

/** Idles the main looper until [done] holds or about [seconds] pass. */
fun until(seconds: Int = 20, done: () -> Boolean): Boolean {
    repeat(seconds * 20) { if (done()) return true; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    return done()
}

/** A data push handed by the push host stand-in to the app's messaging service. */
fun deliverPush(data: Map<String, String>) =
    PushHost.deliver(Robolectric.buildService(GagaFirebaseMessagingService::class.java).create().get(), data)

/** [table] rows matching [query] as [user] reads them on the stand-in (JSON text). */
fun BackendUser.rows(table: String, query: String, token: String = session!!.accessToken): String =
    (URL("${BackendStandIn.url}/rest/v1/$table?$query").openConnection() as java.net.HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer " + token)
        inputStream.bufferedReader().readText()
    }
