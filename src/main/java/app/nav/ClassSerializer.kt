/*
 * Supplies a polymorphic serializer for a given base class. Its descriptor is built lazily on
 * first access, and its annotation list is always empty.
 */
package app.nav

import app.ui.compose.PhotoPickerCallback
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.LazyThreadSafetyMode

class ClassSerializer<T : Any>(
    override val baseClass: kotlin.reflect.KClass<T>
) : kotlinx.serialization.internal.AbstractPolymorphicSerializer<T>() {
    val annotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION mode lets several threads run the initializer concurrently, but only the first
     * value is kept. The result is cast to SerialDescriptor on every read.
     */
    private val lazyDescriptor = lazy(LazyThreadSafetyMode.PUBLICATION, PhotoPickerCallback(this, 2))

    override val descriptor: SerialDescriptor
        get() = lazyDescriptor.value as SerialDescriptor

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
