/*
 * Keeps the state of a suspended syncFavoritePeople call between its suspension points: the label,
 * the last resume result, the userId and the saved repository. When resumed, invokeSuspend records
 * the result, marks the label and calls syncFavoritePeople again with this object as its
 * continuation.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.preferences.FavoritePeoplePreferences", f = "FavoritePeoplePreferences.kt", l = {34, 35}, m = "refreshFromServer")
public final class RefreshFromServerContinuation extends ContinuationImpl {
    public Object result;
    public final FavoriteFriendsRepository repository;
    public FavoriteFriendsRepository savedRepository;
    public int label;
    public String userId;

    public RefreshFromServerContinuation(FavoriteFriendsRepository favoritePeoplePreferences, ContinuationImpl continuation) {
        super(continuation);
        this.repository = favoritePeoplePreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering; the called method can test this bit to
        // tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The null argument is not the saved userId; that value stays in this object's userId
        // field.
        return this.repository.syncFavoritePeople(null, this);
    }
}
