// Bridge: Java-callable packed longs for PointerInputScope.size and PointerInputChange.position (both getters have mangled JVM names).
@file:JvmName("PointerInputValues")

package app.ui.bridge

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** IntSize packing: width in the high 32 bits, height in the low 32 bits. */
fun size(scope: PointerInputScope): Long =
    (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xFFFFFFFFL)

/** Offset packing: x float bits high, y float bits low. */
fun position(change: PointerInputChange): Long =
    (change.position.x.toRawBits().toLong() shl 32) or (change.position.y.toRawBits().toLong() and 0xFFFFFFFFL)
