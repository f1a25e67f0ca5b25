package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that renders ProfileIcon. The Integer argument is only type-checked.
 */
public final class ProfileContentLambda implements Function2 {
    public ProfileContentLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        ProfileScreenKt.ProfileIcon(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
