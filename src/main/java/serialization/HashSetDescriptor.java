/*
 * Descriptor over one element type that differs from its base class only by reporting the Kotlin
 * HashSet serial name.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class HashSetDescriptor extends SingleElementDescriptor {

    public HashSetDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }

    @Override
    public final String getSerialName() {
        return "kotlin.collections.HashSet";
    }
}
