/*
 * Starts the local Python backend once per JVM, on the first read of url, and exposes its base
 * URL; publishUpdate PUTs an update feed to that same server.
 */
package testing

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** Starts the backend stand-in (stubs/backend/server.py) once per test JVM on a free local port. */
object BackendStandIn {
    /**
     * lazy is synchronized by default, so concurrent first reads start only one process.
     */
    val url: String by lazy {
        // Walks up from the working directory to the first directory holding the server script; if
        // none holds it, first() throws.
        val root = generateSequence(File("").absoluteFile) { it.parentFile }
            .first { File(it, "stubs/backend/server.py").exists() }
        // Port 0 leaves the choice of a free port to the server; stderr is merged so one stream
        // carries all of its output.
        val process = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
            .directory(root).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        val first = output.readLine() ?: error("backend stand-in did not start")
        // Draining the rest keeps the child from blocking on a full pipe; as a daemon thread, it
        // does not keep the JVM alive.
        thread(isDaemon = true) { output.forEachLine { } }
        "http://localhost:" + first.substringAfterLast(' ')
    }
}

/** Publishes [versionCode] as the stand-in's update feed (every channel). */
fun publishUpdate(versionCode: Long) {
    // The same number fills the latest version and each channel, and the name is "v" plus it: 42
    // gives "v42".
    val feed = """{"schemaVersion":1,"packageName":"app.solronix","latestVersionCode":$versionCode,"latestVersionName":"v$versionCode","channels":{"play":{"versionCode":$versionCode},"apk":{"versionCode":$versionCode}}}"""
    val c = URL(BackendStandIn.url + "/app-updates/android.json").openConnection() as HttpURLConnection
    c.requestMethod = "PUT"; c.doOutput = true; c.outputStream.use { it.write(feed.toByteArray()) }
    // Reading responseCode completes the request; any status but 204 throws IllegalStateException.
    check(c.responseCode == 204)
}
