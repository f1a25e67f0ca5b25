package i0;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Bridge: the Box and Row scopes and the weight modifier, which Compose keeps internal (Java sees them). */
public final class ScopeInstances {
    private ScopeInstances() {}

    public static final BoxScope box = BoxScopeInstance.INSTANCE;

    public static final RowScope row = RowScopeInstance.INSTANCE;

    public static Modifier layoutWeight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
