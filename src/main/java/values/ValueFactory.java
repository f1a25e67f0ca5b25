package values;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * Bridge: Compose's int state factory (mutableIntStateOf) under the minified name that the calls
 * list's filter initialiser (app.calls2.DefaultValueProvider) calls.
 */
public final class ValueFactory {
    private ValueFactory() {}

    public static MutableIntState create(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }
}
