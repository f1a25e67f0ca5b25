package start

import android.app.Activity
import android.app.KeyguardManager
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Process
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.printToString
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource

/**
 * The start command's host (tools/start.sh), not a test: launches MainActivity through the
 * manifest's Application, runs the step file -Dsteps (tap TEXT, hold TEXT, swipe TEXT, switch TEXT, type LABEL = TEXT (\n a new line),
 * mail EMAIL = LABEL, hear [PATH], back, wait SECONDS, pick PATH..., allow, deny, at LAT,LNG, background, screen-lock on, unlock, cancel)
 * and after each step prints the semantics tree and writes target/start/step-N.png.
 * It plays the device: pickers, permission and credential prompts are answered through MainActivity's own activity-result path.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h891dp-xhdpi", shadows = [StartApp.Microphone::class])
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<Activity>
    private val stepDir = File(System.getProperty("steps") ?: ".").absoluteFile.parentFile

    @Test
    fun start() {
        val steps = System.getProperty("steps")?.let { File(it).readLines() }.orEmpty()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        testing.AndroidKeyStoreStandIn.install()
        // The host's network: an internet-capable, validated Wi-Fi connection (network-bound work waits for it).
        testing.network(true)
        testing.startProviders()
        // The device's own providers: its contacts, its picker's files, and the app's FileProvider (a camera writes its photo there).
        Robolectric.setupContentProvider(testing.DeviceContacts::class.java, "com.android.contacts")
        Robolectric.setupContentProvider(testing.PickedFiles::class.java, "picked-files")
        Robolectric.buildContentProvider(androidx.core.content.FileProvider::class.java).create(ApplicationProvider.getApplicationContext<android.content.Context>()
            .packageManager.resolveContentProvider("app.solronix.fileprovider", PackageManager.GET_META_DATA))
        val intent = Intent().setComponent(ComponentName("app.solronix", "app.solronix.MainActivity"))
        ActivityScenario.launch<Activity>(intent).also { scenario = it }.use {
            show(out, 0, "start")
            steps.forEachIndexed { i, step ->
                try {
                    perform(step)
                } catch (e: Throwable) {
                    println("step failed: " + e.message?.lines()?.take(2)?.joinToString(" "))
                    diag()
                }
                show(out, i + 1, step)
            }
        }
    }

    private fun perform(step: String) {
        val (verb, arg) = (step.split(' ', limit = 2) + "").let { it[0] to it[1].trim() }
        when (verb) {
            // A window that was still settling when the match was taken is looked at once more.
            "tap" -> runCatching { tap(arg) }.getOrElse { compose.waitForIdle(); tap(arg) }
            // A long press, as on a chat message for its actions.
            "hold" -> compose.onAllNodes(hasText(arg) or hasContentDescription(arg)).onFirst().performTouchInput { longClick() }
            // A drag across the node's middle, left to right, as a finger draws a line on it.
            "swipe" -> compose.onAllNodes(hasText(arg) or hasContentDescription(arg)).onFirst()
                .performTouchInput { swipe(percentOffset(0.1f, 0.5f), percentOffset(0.9f, 0.5f), 300L) }
            // The switch of the row TEXT labels, where a tap on the row itself does something else (App lock's).
            "switch" -> compose.onAllNodes(isToggleable() and hasParent(hasText(arg))).onFirst().apply { runCatching { performScrollTo() } }.performClick()
            "type" -> arg.substringBefore('=').trim().let { label ->
                compose.onAllNodes(hasSetTextAction() and (hasText(label) or hasContentDescription(label)))
                    .onFirst().performTextInput(arg.substringAfter('=').trim().replace("\\n", "\n"))
            }
            // The user reads their mail: the latest code the backend stand-in mailed to EMAIL, typed into the field LABEL.
            "mail" -> perform("type " + arg.substringAfter('=').trim() + " = " + testing.mailedCode(arg.substringBefore('=').trim(), null, System.getProperty("backend.url")))
            // What the device's microphone hears from now on (nothing, with no PATH): it reaches each recording the app makes.
            "hear" -> Microphone.heard = arg.takeIf { it.isNotEmpty() }?.let { File(stepDir, it) }
            "back" -> Espresso.pressBackUnconditionally()
            "wait" -> repeat(((arg.toDoubleOrNull() ?: 1.0) * 10).toInt()) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                compose.mainClock.advanceTimeBy(100)
            }
            // The activity the app last started for a result answered as the system's picker does: RESULT_OK and the picked
            // files as content://picked-files/PATH (testing.PickedFiles), a contact's content URI as it is. A camera writes the
            // first file to the app's output; a document the app creates lands at the path.
            "pick" -> scenario.onActivity { a ->
                val asked = lastAsked(a)
                val output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
                val uris = arg.split(' ').map { given -> File(stepDir, given).let { file -> when {
                    "://" in given -> Uri.parse(given)
                    output != null -> Uri.fromFile(file).also { a.contentResolver.openOutputStream(output)!!.use { file.inputStream().copyTo(it) } }
                    asked.action == Intent.ACTION_CREATE_DOCUMENT -> Uri.fromFile(file).also { shadowOf(a.contentResolver).registerOutputStreamSupplier(it, file::outputStream) }
                    else -> Uri.parse("content://picked-files" + file.path).also { uri ->
                        shadowOf(a.contentResolver).registerInputStreamSupplier(uri, file::inputStream)
                        // The device's media framework reads a video's length (Robolectric's player and retriever read no files).
                        if (file.extension == "mp4") (testing.mp4DurationUs(file) / 1000).let { ms ->
                            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(a, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, ms.toString())
                            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, uri), ShadowMediaPlayer.MediaInfo(ms.toInt(), 0))
                        }
                    }
                } } }
                val data = Intent().setData(uris[0]).apply { if (uris.size > 1) clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } } }
                shadowOf(a).receiveResult(asked, Activity.RESULT_OK, if (output != null) null else data)
            }
            // The app's pending permission request, granted or refused as the user answers the system's prompt.
            "allow", "deny" -> scenario.onActivity { a ->
                val asked = shadowOf(a).lastRequestedPermission.requestedPermissions
                if (verb == "allow") shadowOf(a.application).grantPermissions(*asked) else shadowOf(a.application).denyPermissions(*asked)
                shadowOf(a).receiveResult(lastAsked(a), Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { a.checkSelfPermission(asked[it]) }))
            }
            // The device's location: its GPS and network providers on and at the spot, told to those waiting for a fix.
            "at" -> scenario.onActivity { a ->
                val (lat, lng) = arg.split(',').map { it.trim().toDouble() }
                val manager = shadowOf(a.application.getSystemService(LocationManager::class.java)).apply { setLocationEnabled(true) }
                listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { provider ->
                    manager.setProviderEnabled(provider, true)
                    manager.simulateLocation(Location(provider).apply { latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
                        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() })
                }
            }
            // The user leaves the app (home) and comes back to it.
            "background" -> scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            // The device gets (or, with off, loses) a PIN: a secure lock screen.
            "screen-lock" -> shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(KeyguardManager::class.java)).run {
                setIsDeviceSecure(arg == "on"); setIsKeyguardSecure(arg == "on"); setIsDeviceSecure(Process.myUserHandle().identifier, arg == "on")
            }
            // The user enters or dismisses their PIN at the credential prompt the app started for a result.
            "unlock", "cancel" -> scenario.onActivity { a ->
                shadowOf(a).receiveResult(lastAsked(a), if (verb == "unlock") Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            }
            else -> error("unknown step (tap, hold, swipe, switch, type, mail, hear, back, wait, pick, allow, deny, at, background, screen-lock, unlock, cancel)")
        }
        compose.waitForIdle()
    }

    /**
     * A clickable match first (a title may share the button's text), then the switch of a row the text labels;
     * scrolled to where it can be. The latest window showing a match wins: an open dialog or sheet covers the page behind it.
     */
    private fun tap(arg: String) = (hasText(arg) or hasContentDescription(arg)).let { m ->
        val top = compose.onAllNodes(m).fetchSemanticsNodes().lastOrNull { (it.root as ViewRootForTest).view.isAttachedToWindow }?.root
        m and SemanticsMatcher("in the top window") { it.root == top }
    }.let { m ->
        listOf(m and hasClickAction(), isToggleable() and hasParent(m)).map { compose.onAllNodes(it) }
            .firstOrNull { it.fetchSemanticsNodes().isNotEmpty() } ?: compose.onAllNodes(m)
    }.onFirst().apply { runCatching { performScrollTo() } }.let { node ->
        // A node's own click as a screen reader gives it, so a button drawn over its middle (a photo's edit badge) is not hit instead.
        if (SemanticsActions.OnClick in node.fetchSemanticsNode().config) node.performSemanticsAction(SemanticsActions.OnClick) else node.performClick()
    }

    /** The activity that [a] last started for a result (a picker, the permission prompt), the earlier ones answered by none. */
    private fun lastAsked(a: Activity) = (generateSequence { shadowOf(a).nextStartedActivityForResult }.lastOrNull() ?: error("nothing started for a result")).intent

    /** The device's microphone: what it heard while the app recorded is in the recording's file when the app stops it. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        override fun stop() {
            super.stop()
            heard?.copyTo(File(outputPath), overwrite = true)
        }

        companion object {
            var heard: File? = null
        }
    }

    /** Why Compose is busy, printed after a failed step: pending snapshot or recomposer work, roots awaiting layout, busy app threads. */
    private fun diag() {
        val env = compose.javaClass.getDeclaredField("environment").apply { isAccessible = true }.get(compose)
        val reg = env.javaClass.getMethod("getComposeRootRegistry\$ui_test_release").invoke(env)
        println("busy? snapshot changes " + androidx.compose.runtime.snapshots.Snapshot.current.hasPendingChanges() +
            ", recomposer work " + androidx.compose.runtime.Recomposer.runningRecomposers.value.any { it.hasPendingWork })
        (reg.javaClass.getMethod("getCreatedComposeRoots").invoke(reg) as Set<*>).map { it as ViewRootForTest }.forEach {
            println("busy? root attached " + it.view.isAttachedToWindow + ", window " + it.view.rootView.parent + ", measure/layout " + it.hasPendingMeasureOrLayout)
        }
        Thread.getAllStackTraces().filter { (t, st) -> t.state == Thread.State.RUNNABLE && st.any { it.className.startsWith("app.") } }
            .forEach { (t, st) -> println("busy? thread " + t.name + ": " + st.take(6).joinToString(" < ")) }
    }

    private fun show(out: File, n: Int, step: String) {
        println("=== step $n: $step")
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true)
        // A window that closes while the screen is shown (a sheet hiding after its choice) is skipped, not a failure.
        roots.fetchSemanticsNodes().indices.forEach { r -> if (r < roots.fetchSemanticsNodes().size) {
            println(roots[r].printToString(Int.MAX_VALUE))
            val png = File(out, if (r == 0) "step-$n.png" else "step-$n-$r.png")
            val view = (roots[r].fetchSemanticsNode().root as ViewRootForTest).view.rootView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${png.absolutePath}")
        } }
    }
}
