/*
 * Contract for contact photo overrides keyed by owner and contact: observe or fetch an owner's
 * rows, delete one row by both keys, or upsert a single row.
 */
package data.local;

import entity.ContactPhotoOverrideEntity;

public interface ContactPathDao {
    kotlinx.coroutines.flow.Flow observeByConversation(String ownerId);

    Object findByKey(String ownerId, kotlin.coroutines.Continuation<? super java.util.List<ContactPhotoOverrideEntity>> continuation);

    Object deleteByKeys(String ownerId, String contactId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object upsert(ContactPhotoOverrideEntity contactPhotoOverrideEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
