package data.local;

import app.friends.ContactPathContinuation;
import app.friends.SetContactPhotoOverrideCoroutine;
import entity.ContactPhotoOverrideEntity;

/**
 * Contact photo overrides per owner. Methods returning Object complete through the continuation
 * argument.
 */
public interface ContactPathDao {
    kotlinx.coroutines.flow.Flow observeByConversation(String ownerId);

    Object findByKey(String ownerId, ContactPathContinuation continuation);

    Object deleteByKeys(String ownerId, String contactId, ContactPathContinuation continuation);

    Object upsert(ContactPhotoOverrideEntity contactPhotoOverrideEntity, SetContactPhotoOverrideCoroutine continuation);
}
