/*
 * Wraps two Compose state builders: t passes the policy field of B1_2 to mutableStateOf and wraps
 * the new state in q0_2, and v passes the composer field of k_2, with its other arguments
 * unchanged, to ComposeBridge.produceState.
 */
package t9;

import E0.B1_2;
import E0.q0_2;
import androidx.compose.runtime.SnapshotStateKt;

/** Written from MarketplaceScreen.java and profile/ProfileScreenKt.kt (minified Compose names): mutableStateOf, produceState. */
public final class M_2 {
    public static q0_2 t(Object value, B1_2 policy) {
        return new q0_2(SnapshotStateKt.mutableStateOf(value, policy.policy));
    }

    public static androidx.compose.runtime.State v(Object initialValue, Object key1, Object producer, E0.k_2 composer, int changed) {
        return composebridge.ComposeBridge.produceState(initialValue, key1, producer, composer.composer, changed);
    }
}
