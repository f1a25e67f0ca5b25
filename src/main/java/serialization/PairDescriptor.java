/*
 * Key-value descriptor built from a caller-chosen serial name plus key and value descriptors, all
 * forwarded to its base class.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PairDescriptor extends KeyValueDescriptor {

    public PairDescriptor(String serialName, SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor) {
        super(serialName, keyDescriptor, valueDescriptor);
    }
}
