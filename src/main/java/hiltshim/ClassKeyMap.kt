// Shim: public-constructor stand-in for dagger.internal.LazyClassKeyMap (private ctor, only LazyClassKeyMap.of), for the `new B8.e_2<>(map)` Hilt view-model maps.
package hiltshim

import dagger.internal.LazyClassKeyMap

class ClassKeyMap<V : Any>(map: Map<String, V>) : Map<Class<*>, V> by LazyClassKeyMap.of(map)
