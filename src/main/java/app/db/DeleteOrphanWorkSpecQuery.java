/*
 * Supplies Room one of three SQL statements, picked by variant: deleting workspec rows in states
 * 2, 3 or 5 that no work outside those states depends on, deleting all saved places, or blanking
 * every user profile except one.
 */
package app.db;

public final class DeleteOrphanWorkSpecQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public DeleteOrphanWorkSpecQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // A row is removed only when no dependency row lists it as the prerequisite of a
                // work spec whose state lies outside 2, 3 and 5.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 1:
                return "DELETE FROM saved_places";
            default:
                // The bound id is the one user left intact; every other user gets null contact and
                // profile fields, status 'offline' and zero follower and following counts.
                return "UPDATE users SET phone=NULL,email=NULL,avatar=NULL,coverImage=NULL,coverVideo=NULL,bio=NULL,statusMessage=NULL,lastSeen=NULL,status='offline',followersCount=0,followingCount=0 WHERE id<>?";
        }
    }


}
