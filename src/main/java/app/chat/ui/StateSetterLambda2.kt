/*
 * Acts as a state callback in one of two ways. With kind 0 or any kind other than 1, it stores an
 * incoming String in the held state. With kind 1, it runs as a disposable effect and returns a
 * BitmapRecycler for the bitmap currently held.
 */
package app.chat.ui

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class StateSetterLambda2(
    private val `$stateHolder`: MutableState<Any?>,
    private val `$state`: Int
) : Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        when (`$state`) {
            0 -> {
                `$stateHolder`.value = p0 as String
            }
            1 -> {
                // This cast only checks that the argument is a DisposableEffectScope. A different
                // argument throws here.
                p0 as DisposableEffectScope
                // The bitmap is read when the effect runs and may be null. Unlike the other
                // branches, this one returns the recycler object instead of Unit.
                val value = `$stateHolder`.value as Bitmap?
                return BitmapRecycler(value)
            }
            else -> {
                `$stateHolder`.value = p0 as String
            }
        }
        return Unit
    }
}
