package start

import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Process
import androidx.compose.ui.platform.ViewRootForTest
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
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's host (tools/start.sh), not a test: launches MainActivity through the
 * manifest's Application, runs the step file -Dsteps (tap TEXT, hold TEXT, switch TEXT, type LABEL = TEXT, back, wait SECONDS,
 * background, screen-lock on, unlock, cancel)
 * and after each step prints the semantics tree and writes target/start/step-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h891dp-xhdpi")
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<Activity>

    @Test
    fun start() {
        val steps = System.getProperty("steps")?.let { File(it).readLines() }.orEmpty()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        testing.AndroidKeyStoreStandIn.install()
        // The host's network: an internet-capable, validated Wi-Fi connection (network-bound work waits for it).
        testing.network(true)
        testing.startProviders()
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
            // A clickable match first (a title may share the button's text), then the switch of a row the text labels;
            // scrolled to where it can be. The latest window showing a match wins: an open dialog or sheet covers the page behind it.
            "tap" -> (hasText(arg) or hasContentDescription(arg)).let { m ->
                val top = compose.onAllNodes(m).fetchSemanticsNodes().lastOrNull()?.root
                m and SemanticsMatcher("in the top window") { it.root == top }
            }.let { m ->
                listOf(m and hasClickAction(), isToggleable() and hasParent(m)).map { compose.onAllNodes(it) }
                    .firstOrNull { it.fetchSemanticsNodes().isNotEmpty() } ?: compose.onAllNodes(m)
            }.onFirst().apply { runCatching { performScrollTo() } }.performClick()
            // A long press, as on a chat message for its actions.
            "hold" -> compose.onAllNodes(hasText(arg) or hasContentDescription(arg)).onFirst().performTouchInput { longClick() }
            // The switch of the row TEXT labels, where a tap on the row itself does something else (App lock's).
            "switch" -> compose.onAllNodes(isToggleable() and hasParent(hasText(arg))).onFirst().apply { runCatching { performScrollTo() } }.performClick()
            "type" -> arg.substringBefore('=').trim().let { label ->
                compose.onAllNodes(hasSetTextAction() and (hasText(label) or hasContentDescription(label)))
                    .onFirst().performTextInput(arg.substringAfter('=').trim())
            }
            "back" -> Espresso.pressBackUnconditionally()
            "wait" -> repeat(((arg.toDoubleOrNull() ?: 1.0) * 10).toInt()) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                compose.mainClock.advanceTimeBy(100)
            }
            // The user leaves the app (home) and comes back to it.
            "background" -> scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            // The device gets (or, with off, loses) a PIN: a secure lock screen.
            "screen-lock" -> shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(KeyguardManager::class.java)).run {
                setIsDeviceSecure(arg == "on"); setIsKeyguardSecure(arg == "on"); setIsDeviceSecure(Process.myUserHandle().identifier, arg == "on")
            }
            // The user enters or dismisses their PIN at the credential prompt the app started for a result.
            "unlock", "cancel" -> scenario.onActivity { a ->
                val prompt = shadowOf(a).nextStartedActivityForResult ?: error("no prompt started for a result")
                shadowOf(a).receiveResult(prompt.intent, if (verb == "unlock") Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            }
            else -> error("unknown step (tap, hold, switch, type, back, wait, background, screen-lock, unlock, cancel)")
        }
        compose.waitForIdle()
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
