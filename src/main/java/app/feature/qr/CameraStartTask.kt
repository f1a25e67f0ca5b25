/*
 * Once the camera provider future resolves, binds a back-camera preview into the given view and an
 * analysis use case feeding frames to the analyzer on the given executor. Any exception in these
 * steps is swallowed by runCatching, so a failure leaves the camera unbound without any signal.
 */
package app.feature.qr

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService

internal class CameraStartTask(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val executor: ExecutorService,
    private val analyzer: FrameAnalyzer,
) : Runnable {
    override fun run() {
        runCatching {
            // get() blocks the calling thread until the provider future completes, and throws if
            // the future failed.
            val provider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(previewView.surfaceProvider)
            }
            // Frames that arrive while the analyzer is busy are dropped, so only the newest one is
            // kept.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .apply { setAnalyzer(executor, analyzer) }
            // Removes earlier bindings first, so rerunning this task replaces the bound use cases
            // rather than adding to them.
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }
    }
}
