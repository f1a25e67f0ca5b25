/*
 * Destination content that shows AddByCodeScreen with its boolean argument true and a
 * NavigateBackAction for the given navigator as the click callback. The action is stored in the
 * composer's remembered slot, so one instance is reused across recompositions until a different
 * navigator instance arrives.
 */
package app.feature.qr;

import app.solronix.ui2.NavigateBackAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class RefreshProfileComposable implements Function4 {

    public final kotlin.jvm.functions.Function1 modifier;
    public final kotlin.jvm.functions.Function1 content;
    public final androidx.navigation.NavController navigator;

    public RefreshProfileComposable(kotlin.jvm.functions.Function1 resolver, androidx.navigation.NavController navigator, kotlin.jvm.functions.Function1 scope) {
        this.content = resolver;
        this.navigator = navigator;
        this.modifier = scope;
    }

    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o3;
        ((Number) o4).intValue();

        // This group and endReplaceGroup below must stay paired; its fixed key lets the remembered
        // value be found in the same slot on each pass.
        c.startReplaceGroup(1628853004);

        boolean changed = c.changedInstance(navigator);
        Object value = c.rememberedValue();

        if (changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            NavigateBackAction action = new NavigateBackAction(
                    navigator,
                    1);

            c.updateRememberedValue(action);
            value = action;
        }

        c.endReplaceGroup();

        kotlin.jvm.functions.Function1 modifier = this.modifier;

        // Note the argument order: the resolver goes first and the scope function fourth.
        AddByCodeScreenKt.AddByCodeScreen(
                this.content,
                true,
                (Function0)value,
                modifier,
                null,
                c,
                48,
                16);

        return Unit.INSTANCE;
    }
}
