/*
 * Builds an icon button for the password visibility state. A remembered PasswordVisibilityToggle
 * of kind 0 flips the Boolean state on click. A PasswordVisibilityIcon of kind 0, reading that
 * same state, is wrapped as the button content, and the enabled field is forwarded to the button
 * call.
 */
package app.solronix.ui;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldWrapper implements Function2 {
    public final boolean enabled;
    public final MutableState<Boolean> state;

    public TextFieldWrapper(MutableState<Boolean> state, boolean enabled) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        // Skips when changed has low bits 2 and the composer allows it, so 2 skips and 3
        // recomposes.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1875491727);
            Object compose = composer.rememberedValue();
            Object produce = Composer.Companion.getEmpty();
            MutableState<Boolean> backgroundColor = this.state;
            // Remembers the toggle action across recompositions.
            if (compose == produce) {
                compose = new PasswordVisibilityToggle(backgroundColor, 0);
                composer.updateRememberedValue(compose);
            }
            Function0 clickAction = (Function0) compose;
            composer.endReplaceGroup();
            // The content lambda is remembered under a fixed key, with true marking it as tracked.
            // The toggle and the icon share backgroundColor, so one click changes what the icon
            // draws.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1563030814, true,
                    new PasswordVisibilityIcon(backgroundColor, 0), composer, 54);
            composebridge.ComposeBridge.iconButton((Function0) clickAction, null, enabled, null, content,
                    composer, 196614, 26);
        }
        return Unit.INSTANCE;
    }
}
