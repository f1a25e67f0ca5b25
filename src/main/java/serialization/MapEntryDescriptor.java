/*
 * Key-value descriptor that passes its serial name and its key and value descriptors unchanged to
 * its base class.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MapEntryDescriptor extends KeyValueDescriptor {

    public MapEntryDescriptor(String serialName, SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor) {

        super(serialName, keyDescriptor, valueDescriptor);
    }
}
