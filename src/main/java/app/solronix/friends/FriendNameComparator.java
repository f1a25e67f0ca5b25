/*
 * Orders friends so that those whose user id is in ids come first.
 */
package app.solronix.friends;

import app.solronix.core.model.Friend;

import java.util.Comparator;
import java.util.Set;

public final class FriendNameComparator<T> implements Comparator {
    public final Set ids;

    public FriendNameComparator(Set ids) {
        this.ids = ids;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // The arguments are swapped: with first in the set and second not, compareValues(false,
        // true) is negative, and equal membership gives 0.
        return kotlin.comparisons.ComparisonsKt.compareValues(this.ids.contains(((Friend) second).user.id), this.ids.contains(((Friend) first).user.id));
    }
}
