/*
 * Stateless composable label that draws the fixed text "Sign-in link or code", shared through its
 * single INSTANCE.
 */
package app.auth.otp;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Label lambda showing "Sign-in link or code". `(Composer, Int) -> Unit`. */
public final class SignInLinkContent implements Function2 {

    public static final SignInLinkContent INSTANCE = new SignInLinkContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // Low bits equal to 2 mean nothing changed, so a skipping composer jumps to the group end
        // instead of redrawing the text.
        if ((($changed & 3) == 2) && composer.getSkipping())
            composer.skipToGroupEnd();
        else
            app.ui.material.TextKt.Text("Sign-in link or code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
