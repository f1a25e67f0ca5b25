package data.local;

import app.friends.SavePlaceAction;
import app.friends.SavedPlaceDeleteContinuation;
import entity.SavedPlaceEntity;

/**
 * Saved places per owner. A place is deleted by owner id together with place id.
 */
public interface SavedPlaceDao {
    kotlinx.coroutines.flow.Flow observeForOwner(String ownerId);

    Object deleteById(String ownerId, String placeId, SavedPlaceDeleteContinuation continuation);

    Object upsert(SavedPlaceEntity savedPlaceEntity, SavePlaceAction continuation);
}
