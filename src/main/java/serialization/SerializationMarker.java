/*
 * Empty class that carries only the serializer annotation.
 */
package serialization;

import runtime2.SerializerAnnotation;

@SerializerAnnotation
public final class SerializationMarker {

}
