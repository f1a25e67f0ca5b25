/*
 * Orders kotlin Pairs by their second element, an Instant, earliest first. compareValues puts a
 * null Instant before any non-null one, and a non-Pair argument throws ClassCastException.
 */
package app.solronix.ui2;

import java.time.Instant;
import java.util.Comparator;

public final class InstantTimestampComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Instant instant = (Instant) ((kotlin.Pair) first).getSecond();
        Instant instant2 = (Instant) ((kotlin.Pair) second).getSecond();
        return kotlin.comparisons.ComparisonsKt.compareValues(instant, instant2);
    }
}
