/*
 * Descriptor over one element type whose only override is the serial name naming the Kotlin
 * ArrayList type.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListDescriptor extends SingleElementDescriptor {

    public ArrayListDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }

    @Override
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
