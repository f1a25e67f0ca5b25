package t9;

import E0.B1_2;
import E0.q0_2;
import androidx.compose.runtime.SnapshotStateKt;

/** Written from MarketplaceScreen.java (minified Compose names): mutableStateOf. */
public final class M_2 {
    public static q0_2 t(Object value, B1_2 policy) {
        return new q0_2(SnapshotStateKt.mutableStateOf(value, policy.policy));
    }
}
