/*
 * Orders AppNotification items newest first by comparing createdAt with the arguments swapped.
 */
package app.settings;

import app.solronix.core.model.AppNotification;
import java.util.Comparator;

/**
 * Comparator for sorting notifications by createdAt descending.
 */
public final class NotificationComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Swapped arguments reverse the order: createdAt 5 against 9 returns positive, putting 9
        // first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((AppNotification) second).createdAt, ((AppNotification) first).createdAt);
    }
}
