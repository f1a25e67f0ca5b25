package app.media

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder

/** Steps that decompiled composables and icon paths take in one call. */
object HashCombiner {
    /** Two straight lines: to ([x1], [y1]), then to ([x2], [y2]). */
    @JvmStatic
    fun lineToPoints(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = path.lineTo(x1, y1).lineTo(x2, y2)

    /** Closes the current replaceable group, opens the next one under [key] and tells whether [value] changed. */
    @JvmStatic
    fun changedWithKey(composer: Composer, key: Int, value: Any?): Boolean {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }

    @JvmStatic
    fun nextGroupChanged(composer: Composer, key: Int, value: Any?): Boolean = changedWithKey(composer, key, value)
}
