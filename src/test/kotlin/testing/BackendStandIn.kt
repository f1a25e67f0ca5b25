package testing

import java.io.File
import kotlin.concurrent.thread

/** Starts the backend stand-in (stubs/backend/server.py) once per test JVM on a free local port. */
object BackendStandIn {
    val url: String by lazy {
        val root = generateSequence(File("").absoluteFile) { it.parentFile }
            .first { File(it, "stubs/backend/server.py").exists() }
        val process = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
            .directory(root).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        val first = output.readLine() ?: error("backend stand-in did not start")
        thread(isDaemon = true) { output.forEachLine { } }
        "http://localhost:" + first.substringAfterLast(' ')
    }
}
