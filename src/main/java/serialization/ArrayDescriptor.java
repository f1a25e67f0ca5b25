/*
 * Descriptor over one element type whose serial name reports the Kotlin array type.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayDescriptor extends SingleElementDescriptor {

    public ArrayDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }

    @Override
    public final String getSerialName() {
        return "kotlin.Array";
    }
}
