/*
 * Content lambda that draws ProfileScreenKt.ProfileCounts from three captured ints.
 */
package profile;

import A0.a2_2;
import E0.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileStatsContent implements Function2 {
    public final int enabled;
    public final int following;
    public final int value;

    /**
     * The first three ints are kept in the order ProfileCounts takes them: enabled, then value,
     * then following.
     */
    public ProfileStatsContent(int i, int i10, int i11, int i12) {
        this.enabled = i;
        this.value = i10;
        this.following = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // The flags are a fixed constant and are not derived from any captured value.
        int changedFlags = a2_2.o(1);
        int i = this.enabled;
        ProfileScreenKt.ProfileCounts(i, this.value, this.following, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
