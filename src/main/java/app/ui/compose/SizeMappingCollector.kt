package app.ui.compose

import kotlinx.coroutines.flow.FlowCollector

class SizeMappingCollector<T>(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val s = (value as K1.a_2).a; val len = s
        val raw = if (K1.a_2.k(len)) null else L5.g_2((if (K1.a_2.d(len)) L5.a_2.a_3(K1.a_2.h(len)) else L5.a_2.b_2.a), (if (K1.a_2.c(len)) L5.a_2.a_3(K1.a_2.g(len)) else L5.a_2.b_2.a))
        // When K1.a_2.k holds, raw is null and nothing is emitted, so upstream only ever receives
        // non-null values.
        if (raw != null) { upstream.emit(raw) }
    }
}
