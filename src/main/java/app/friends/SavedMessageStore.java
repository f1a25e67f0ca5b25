/*
 * Declares storage for saved messages: an observable StateFlow of them and suspending save, delete
 * by id and clear operations.
 */
package app.friends;

import app.chat.presentation.SaveMessageContinuation;
import app.solronix.core.model.SavedMessage;
import app.settings.DeleteSavedMessageJob;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SavedMessageStore {
    Object clearSaved(ContinuationImpl continuation);

    Object deleteSaved(String id, DeleteSavedMessageJob continuation);

    kotlinx.coroutines.flow.StateFlow observeSaved();

    Object saveMessage(SavedMessage savedMessage, SaveMessageContinuation continuation);
}
