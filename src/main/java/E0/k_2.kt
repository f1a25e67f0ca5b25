package E0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/**
 * Bridge: the running Composer under the minified names that decompiled callers (MarketplaceScreen.java,
 * profile/ProfileScreenKt.kt) call; each letter hands on to the public Composer API (Composer itself is sealed).
 * The composables those callers hand it to take its composer. n is the same, under the name the restart calls give.
 */
@OptIn(InternalComposeApi::class)
open class k_2(@JvmField val composer: Composer) {
    class a_2 {
        companion object {
            /** Composer.Empty as the callers compare it: what g() hands back for a slot that holds nothing yet. */
            @JvmField
            val a = `k_2$a_2$a`()
        }
    }

    fun q(key: Int): n = n(composer.startRestartGroup(key))

    fun W(): I0_2? = composer.endRestartGroup()?.let { I0_2(it) }

    fun t(): Boolean = composer.skipping

    fun x() = composer.skipToGroupEnd()

    fun l(value: Any?): Boolean = composer.changed(value)

    fun J(value: Any?): Boolean = composer.changed(value)

    fun i(value: Int): Boolean = composer.changed(value)

    fun h(value: Float): Boolean = composer.changed(value)

    fun d(value: Boolean): Boolean = composer.changed(value)

    fun p0() = composer.startDefaults()

    fun b0(): Boolean = composer.defaultsInvalid

    fun V() = composer.endDefaults()

    fun f(key: Int) = composer.startReplaceGroup(key)

    fun K(key: Int) = composer.startReplaceGroup(key)

    fun r(key: Int, dataKey: Any?) = composer.startMovableGroup(key, dataKey)

    /** Ends the open node when node is true, else the open group. */
    fun U(node: Boolean) = if (node) composer.endNode() else composer.endReplaceGroup()

    fun C() = composer.endReplaceGroup()

    fun I() = composer.endNode()

    /** The slot's value, a_2.a while it holds nothing. */
    fun g(): Any? = composer.rememberedValue().let { if (it === Composer.Empty) a_2.a else it }

    fun D(value: Any?) = composer.updateRememberedValue(value)

    /** A composition local's current value. */
    fun <T> L(local: CompositionLocal<T>): T = composer.consume(local)

    /** A value read as a composition local whose library form is internal or composable only. */
    fun <T> L(local: LocalReader<T>): T = local.read(this)

    val P: Int get() = composer.compoundKeyHash

    fun E(): Int = composer.compoundKeyHash

    fun Q(): CompositionLocalMap = composer.currentCompositionLocalMap

    fun z(): CompositionLocalMap = composer.currentCompositionLocalMap

    val O: Boolean get() = composer.inserting

    fun n(): Boolean = composer.inserting

    fun v(): Applier<*>? = composer.applier

    fun s() = composer.startReusableNode()

    fun <T> c(factory: () -> T) = composer.createNode(factory)

    fun B() = composer.useNode()

    /** A value the callers read as a composition local whose library form is internal or composable only. */
    fun interface LocalReader<T> {
        fun read(composer: k_2): T
    }

    companion object {
        /** The composer a composable is handed, under the name its callers take. */
        @JvmStatic
        fun of(composer: Composer): k_2 = n(composer)
    }
}

