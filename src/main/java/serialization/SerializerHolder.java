/*
 * Immutable wrapper around one serializer, fixed when the holder is constructed.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder<T> {

    public SerializerHolder(KSerializer<T> serializer) {
        this.serializer = serializer;
    }

    public final KSerializer<T> serializer;
}
