/*
 * Draws one Tab per string and ties selection to a shared MutableIntState. The tab whose position
 * equals the state's value is marked selected, and clicking a tab stores its position through
 * SelectIndexAction. With items A, B, C and a state of 1, only B is selected; clicking C sets the
 * state to 2, so the next composition selects C.
 */
package app.solronix.friends;


import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedItemList implements Function2 {
    public final List<String> items;
    public final androidx.compose.runtime.MutableIntState state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = 0;
            for (Object obj3 : this.items) {
                int i2 = i + 1;
                // The position counter is an int; past Integer.MAX_VALUE entries it would turn
                // negative, and throwIndexOverflow then ends the loop with an exception.
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) obj3;
                androidx.compose.runtime.MutableIntState state = this.state;
                boolean z = state.getIntValue() == i;
                composer.startReplaceableGroup(2131176160);
                boolean changed = composer.changedInstance(state) | composer.changed(i);
                Object remembered = composer.rememberedValue();
                // Each tab's click action is remembered and rebuilt only when the state instance
                // or the position changed.
                if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new SelectIndexAction(i, state);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composer.endReplaceableGroup();
                // The label is a remembered TextLambda in mode 0, which shows the string as plain
                // Text.
                material.TabKt.Tab(z, function0, null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1353810961, true, new TextLambda(str, 0), composer, 54), 0L, 0L, composer, 0, 108);
                i = i2;
            }
        }
        return Unit.INSTANCE;
    }

    public IndexedItemList(List<String> list, androidx.compose.runtime.MutableIntState callStateSource) {
        this.items = list;
        this.state = callStateSource;
    }
}
