/*
 * Adapts one of two composable calls to the two-argument function shape, with mode choosing the
 * target. The second invoke argument is not read, and each call returns Unit.
 */
package app.solronix.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.settings.SettingsComponents;

public final class ConditionalContent implements Function2 {
    public final Function2 content;
    public final int mode;
    public final Object value;

    public ConditionalContent(Object obj, Function2 function2, int i, int mode) {
        this.mode = mode;
        this.value = obj;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.mode) {
            case 0:
                // Mode 0 casts value to Function0 and passes content as it is. The flags are
                // rebuilt from the fixed value 7, not taken from obj2.
                ScreenHelpers.ConditionalSection((Function0) this.value, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 lands here, so value must be a String and content a
                // ComposableLambda, or the casts throw ClassCastException. The flags here come
                // from the fixed value 55.
                SettingsComponents.settingsGroup((String) this.value, (androidx.compose.runtime.internal.ComposableLambda) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
        }
    }
}
