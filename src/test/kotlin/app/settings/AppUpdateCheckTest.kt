package app.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.update.UpdateChecker
import app.update.UpdatePreferences
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendStandIn
import testing.until

@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckTest {
    private fun publish(versionCode: Long) {
        val feed = """{"schemaVersion":1,"packageName":"app.solronix","latestVersionCode":$versionCode,"latestVersionName":"v$versionCode","channels":{"play":{"versionCode":$versionCode},"apk":{"versionCode":$versionCode}}}"""
        val c = URL(BackendStandIn.url + "/app-updates/android.json").openConnection() as HttpURLConnection
        c.requestMethod = "PUT"; c.doOutput = true; c.outputStream.use { it.write(feed.toByteArray()) }
        check(c.responseCode == 204)
    }

    @Test
    fun aNewerFeedOffersTheUpdateAndAnEqualOneIsUpToDate() {
        System.setProperty("updates.url", BackendStandIn.url)
        val context: Context = ApplicationProvider.getApplicationContext()
        val vm = AppUpdateViewModel(UpdateChecker(context), UpdatePreferences(context))
        until { vm.state.value.phase != UpdatePhase.CHECKING }
        val installed = vm.state.value.installedVersionCode
        publish(installed + 1)
        vm.refresh()
        until { vm.state.value.phase == UpdatePhase.AVAILABLE }
        assertEquals("v${installed + 1}", vm.state.value.available?.versionName)
        publish(installed)
        vm.refresh()
        until { vm.state.value.phase == UpdatePhase.UP_TO_DATE }
    }
}
