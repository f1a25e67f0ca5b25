/*
 * Keeps the state of a suspended setFavoriteFriend call between its suspension points: the label,
 * the last result, the userId, the personId, the favorite flag and the saved repository. When
 * resumed, invokeSuspend stores the result, marks the label and calls setFavoriteFriend again with
 * this object as its continuation.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.preferences.FavoritePeoplePreferences", f = "FavoritePeoplePreferences.kt", l = {42, 44}, m = "setFavorite")
public final class SetFavoriteContinuation extends ContinuationImpl {
    public boolean favorite;
    public Object result;
    public final FavoriteFriendsRepository repository;
    public FavoriteFriendsRepository savedRepository;
    public int label;
    public String personId;
    public String userId;

    public SetFavoriteContinuation(FavoriteFriendsRepository favoritePeoplePreferences, ContinuationImpl continuation) {
        super(continuation);
        this.repository = favoritePeoplePreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label so that the re-entered method can tell a resume from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are not the saved values; those stay in this object's
        // fields.
        return this.repository.setFavoriteFriend(null, null, false, this);
    }
}
