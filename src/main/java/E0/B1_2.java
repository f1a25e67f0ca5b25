package E0;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Written from MarketplaceScreen.java, which names the Compose runtime under minified names: the structural
 * equality policy (a) its states are made with.
 */
public final class B1_2 {
    public static final B1_2 a = new B1_2();

    public final SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
}
