/*
 * Contract for producing a serializer for a given serial type.
 */
package serialization;

import kotlinx.serialization.KSerializer;

import reflect.SerialType;

public interface SerializerFactory<T> {
    KSerializer<T> createSerializer(SerialType<Object> type);
}
