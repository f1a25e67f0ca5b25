package E0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Written from MarketplaceScreen.java, which names the Compose runtime under minified names: the Composer's
 * group, default and slot calls under the letters that file calls.
 */
public final class n extends k_2 {
    public n(Composer composer) {
        super(composer);
    }

    public boolean l(Object value) {
        return composer.changed(value);
    }

    public boolean t() {
        return composer.getSkipping();
    }

    public void x() {
        composer.skipToGroupEnd();
    }

    public void p0() {
        composer.startDefaults();
    }

    public boolean b0() {
        return composer.getDefaultsInvalid();
    }

    public void V() {
        composer.endDefaults();
    }

    public void f(int key) {
        composer.startReplaceGroup(key);
    }

    public void K(int key) {
        composer.startReplaceGroup(key);
    }

    public void U(boolean node) {
        composer.endReplaceGroup();
    }

    /** The slot's value, a_2.a while it holds nothing. */
    public Object g() {
        Object value = composer.rememberedValue();
        return value == Composer.Companion.getEmpty() ? k_2.a_2.a : value;
    }

    public void D(Object value) {
        composer.updateRememberedValue(value);
    }

    public I0_2 W() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        return scope == null ? null : new I0_2(scope);
    }
}
