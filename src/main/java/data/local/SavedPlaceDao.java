/*
 * Contract for saved places: observe an owner's list as a Flow, delete one place by owner and
 * place id, or upsert one place.
 */
package data.local;

import entity.SavedPlaceEntity;

public interface SavedPlaceDao {
    kotlinx.coroutines.flow.Flow<java.util.List<SavedPlaceEntity>> observeForOwner(String ownerId);

    Object deleteById(String ownerId, String placeId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object upsert(SavedPlaceEntity savedPlaceEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
