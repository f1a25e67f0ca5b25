/*
 * Keeps picture-in-picture options in volatile fields and an observable active flag, and turns the
 * current options into platform params whenever asked.
 */
package app.calls

import android.app.PictureInPictureParams
import android.os.Build
import android.util.Rational
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the picture-in-picture settings and builds the matching params.
 */
object PictureInPictureHelper {
    @Volatile var seamlessResizeEnabled: Boolean = false
    @Volatile var wideAspectRatio: Boolean = false

    val pipActiveState = MutableStateFlow(false)
    /**
     * Read-only view of pipActiveState; updates go through the mutable flow.
     */
    val pipActiveFlow: StateFlow<Boolean> = pipActiveState.asStateFlow()

    fun buildParams(): PictureInPictureParams {
        // A 16:9 window when wideAspectRatio is set, else a square 1:1 one.
        val ratio = if (wideAspectRatio) Rational(16, 9) else Rational(1, 1)
        val builder = PictureInPictureParams.Builder().setAspectRatio(ratio)
        // setSeamlessResizeEnabled exists only from API 31 (S), so older devices never apply that
        // option.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setSeamlessResizeEnabled(seamlessResizeEnabled)
        }
        return builder.build()
    }
}
