package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileStatsContent implements Function2 {
    public final int enabled;
    public final int following;
    public final int value;

    public ProfileStatsContent(int i, int i10, int i11, int i12) {
        this.enabled = i;
        this.value = i10;
        this.following = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        int i = this.enabled;
        // The fields enabled, value and following hold the constructor's first three ints and
        // reach ProfileCounts in that order.
        ProfileScreenKt.ProfileCounts(i, this.value, this.following, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
