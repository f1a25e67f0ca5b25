package app.solronix.friends;

import material.TabKt;
import app.ui.platform.CallStateSource;
import app.ui.platform.Composer;
import functions.Function0;
import functions.Function2;
import lambdas.ComposableLambda2;
import lang.Unit;
import collections.ArraysKt;

import java.util.List;

/**
 * Emits one Tab per item and marks the one whose position equals the state's selected index.
 */
public final class IndexedItemList implements Function2 {
    public final List<String> items;
    public final CallStateSource state;

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = 0;
            for (Object obj3 : this.items) {
                int i2 = i + 1;
                // i only goes negative after wrapping past Integer.MAX_VALUE items;
                // throwIndexOverflow then throws instead of reusing indexes.
                if (i < 0) {
                    ArraysKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) obj3;
                CallStateSource state = this.state;
                boolean z = state.getSelectedTabIndex() == i;
                composer.startReplaceableGroup(2131176160);
                // The click action is rebuilt when the state instance or this tab's index changes;
                // otherwise the remembered one is reused.
                boolean changed = composer.changedInstance(state) | composer.changedInt(i);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.Empty) {
                    remembered = new SelectIndexAction(i, state);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composer.endReplaceableGroup();
                TabKt.Tab(24576, 0L, 0L, composer, ComposableLambda2.rememberComposableLambda(-1353810961, new TextLambda(str, 0), composer), null, function0, z, false);
                i = i2;
            }
        }
        return Unit.INSTANCE;
    }

    public IndexedItemList(List<String> list, CallStateSource callStateSource) {
        this.items = list;
        this.state = callStateSource;
    }
}
