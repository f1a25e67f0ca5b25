package testing

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

/** A photo on the network: an 8x8 PNG served on a local port at [path] while [block] runs; [block] gets its address. */
fun servedPhoto(path: String, block: (url: String) -> Unit) {
    val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext(path) { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
        start()
    }
    try {
        block("http://localhost:${server.address.port}$path")
    } finally {
        server.stop(0)
    }
}

/** Waits until the app's image loader has fetched [url] into its disk cache. */
fun ComposeTestRule.waitUntilFetched(url: String) = waitUntil(10_000) {
    coil.Coil.imageLoader(ApplicationProvider.getApplicationContext()).diskCache?.openSnapshot(url)?.use { true } == true
}
