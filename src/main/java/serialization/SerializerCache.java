/*
 * Concurrent map from lists of type keys to stored serializer-building results, which can hold
 * failures as well as successes.
 */
package serialization;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.KSerializer;
import kotlin.Result;


public final class SerializerCache<T> {
    public final ConcurrentHashMap<List<TypeKey>, Result<KSerializer<T>>> cache = new ConcurrentHashMap<>();
}
