/*
 * Wraps an existing friend comparator and adds a second key, so fewer pairs compare equal.
 */
package app.solronix.friends

import app.solronix.core.model.Friend
import java.util.Comparator
import java.util.Locale

// Falls back to the case-insensitive user name when the primary order ties.
internal class FriendNameComparator2(private val primaryComparator: FriendNameComparator<*>) : Comparator<Friend> {

    override fun compare(firstFriend: Friend, secondFriend: Friend): Int {
        val iCompare = primaryComparator.compare(firstFriend, secondFriend)
        if (iCompare != 0) {
            return iCompare
        }
        // Lowercasing with Locale.ROOT keeps the result independent of the device language; "anna"
        // and "Anna" still tie and return 0.
        return compareValues(
            firstFriend.user.displayName().lowercase(Locale.ROOT),
            secondFriend.user.displayName().lowercase(Locale.ROOT)
        )
    }
}
