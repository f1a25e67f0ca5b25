// Shim (group5): Java gesture lambdas read the packed long of a boxed Offset (`offset.a`), which Java can't reach (unbox-impl is mangled); this rebuilds it from x/y.
package composeshim

import androidx.compose.ui.geometry.Offset

object OffsetPacking {
    /** Packed value of a boxed [Offset]: x bits high, y bits low, as Offset stores it. Takes Any so the JVM name is not mangled. */
    @JvmStatic
    fun packed(offset: Any): Long {
        val o = offset as Offset
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
