/*
 * Maps each incoming value to a coil Size and emits it to upstream, dropping any value for which
 * K1.a_2.k is true.
 */
package app.ui.compose

import kotlinx.coroutines.flow.FlowCollector

class SizeMappingCollector<T>(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val s = (value as K1.a_2).a; val len = s
        // Width comes from h when d is true and height from g when c is true; otherwise that side
        // is Undefined.
        val raw = if (K1.a_2.k(len)) null else coil.size.Size((if (K1.a_2.d(len)) coil.size.Dimension.Pixels(K1.a_2.h(len)) else coil.size.Dimension.Undefined), (if (K1.a_2.c(len)) coil.size.Dimension.Pixels(K1.a_2.g(len)) else coil.size.Dimension.Undefined))
        if (raw != null) { upstream.emit(raw) }
    }
}
