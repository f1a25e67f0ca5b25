/*
 * Orders Message objects by getCreatedAt, ascending. compareValues puts a null date before any
 * non-null one and treats two nulls as equal.
 */
package app.friends;

import app.solronix.core.model.Message;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class MessageDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((Message) t).getCreatedAt(), ((Message) t2).getCreatedAt());
    }
}
