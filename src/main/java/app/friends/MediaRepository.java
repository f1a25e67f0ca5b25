/*
 * Declares media storage: uploading a Uri's content under a filename, deleting by filename, and a
 * flow of the current uploads keyed by string.
 */
package app.friends;

import android.net.Uri;

import java.util.Map;

import app.contacts.ClearContactPhotoAction;
import app.contacts.SetContactPhotoContinuation;
import providers.ContactPhotoOverride;

public interface MediaRepository {

    Object uploadMedia(String filename, Uri bytes, SetContactPhotoContinuation continuation);

    Object deleteMedia(String filename, ClearContactPhotoAction continuation);

    kotlinx.coroutines.flow.Flow<Map<String, ContactPhotoOverride>> mediaUploadsFlow();
}
