/*
 * Descriptor over one element type that differs from its base class only by reporting the Kotlin
 * LinkedHashSet serial name.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LinkedHashSetDescriptor extends SingleElementDescriptor {

    public LinkedHashSetDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }

    @Override
    public final String getSerialName() {
        return "kotlin.collections.LinkedHashSet";
    }
}
