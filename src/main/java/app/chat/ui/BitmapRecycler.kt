/*
 * Recycles the held bitmap when the disposable effect ends, and does nothing when it is null.
 */
package app.chat.ui

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectResult

class BitmapRecycler(
    private val bitmap: Bitmap?,
) : DisposableEffectResult {
    override fun dispose() {
        bitmap?.recycle()
    }
}
