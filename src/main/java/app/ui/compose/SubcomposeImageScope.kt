/*
 * Wraps a parent BoxScope with a painter and display settings. It answers the
 * SubcomposeAsyncImageScope queries from stored values or fixed constants, and forwards b to the
 * parent scope. Equality and hashing cover the five constructor properties, so scopes built from
 * equal inputs compare equal.
 */
package app.ui.compose

class SubcomposeImageScope(
    val parentScope: androidx.compose.foundation.layout.BoxScope,
    val painter: coil.compose.AsyncImagePainter,
    override val contentDescription: String,
    val alignment: androidx.compose.ui.Alignment,
    val contentScale: androidx.compose.ui.layout.ContentScale,
) : coil.compose.SubcomposeAsyncImageScope, androidx.compose.foundation.layout.BoxScope {
    override fun q(): coil.compose.AsyncImagePainter = painter

    /**
     * Fixed at 1.0, the same constant hashCode and toString use.
     */
    override fun a(): Float = 1.0f

    /**
     * Forwarded unchanged to parentScope.
     */
    override fun b(companion: androidx.compose.ui.Modifier.Companion, vertical: Q0.d_2): androidx.compose.ui.Modifier =
        parentScope.b(companion, vertical)

    override fun n(): X0.K_2? = null

    override fun p(): androidx.compose.ui.Alignment = alignment

    override fun m(): Boolean = true

    override fun o(): androidx.compose.ui.layout.ContentScale = contentScale

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the five constructor properties are compared; the other answers are constants
        // shared by every instance.
        if (other !is SubcomposeImageScope) return false
        return parentScope == other.parentScope &&
            painter == other.painter &&
            contentDescription == other.contentDescription &&
            alignment == other.alignment &&
            contentScale == other.contentScale
    }

    override fun hashCode(): Int {
        var res = parentScope.hashCode()
        res = 31 * res + painter.hashCode()
        res = 31 * res + contentDescription.hashCode()
        res = 31 * res + alignment.hashCode()
        res = 31 * res + contentScale.hashCode()
        // alpha is 1.0, colorFilter is null and clipToBounds is true
        res = 31 * res + 1.0f.hashCode()
        // The null entry contributes 0, leaving only the multiply.
        res = 31 * res
        res = 31 * res + true.hashCode()
        return res
    }

    /**
     * Prints the constant values literally rather than calling the accessors.
     */
    override fun toString(): String =
        "RealSubcomposeAsyncImageScope(" +
            "parentScope=$parentScope, " +
            "painter=$painter, " +
            "contentDescription=$contentDescription, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=1.0, " +
            "colorFilter=null, " +
            "clipToBounds=true)"
}
