/*
 * Draws a row of four fixed tabs labelled Chat, Favorites, Gallery and Phone files. The selected
 * tab is the one whose position equals the shared int state. Clicking a tab runs a remembered
 * MessageActionLambda that writes the tab's position into that int state and sets the captured
 * Message state to null. TabLabelLambda draws the labels.
 */
package app.chat.ui;

import app.solronix.core.model.Message;

import java.util.Iterator;
import java.util.List;

public final class TabContentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableIntState $tabs;
    public final androidx.compose.runtime.MutableState<Message> $scope$delegate;

    public TabContentLambda(androidx.compose.runtime.MutableIntState callStateSource, androidx.compose.runtime.MutableState<Message> mutableState) {
        this.$tabs = callStateSource;
        this.$scope$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int flags = ((Number) changed).intValue();
        // When the low two bits of the flags equal 2 and the composer reports skipping, the group
        // is skipped and no tabs are emitted.
        if ((flags & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            List<String> items = kotlin.collections.CollectionsKt.listOf(new String[]{"Chat", "Favorites", "Gallery", "Phone files"});
            Iterator<String> iterator = items.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                // Guards against the index wrapping past Integer.MAX_VALUE; with four labels it
                // stays between 0 and 3.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String item = (String) element;
                int tabIndex = index;
                androidx.compose.runtime.MutableIntState callStateSource = this.$tabs;
                boolean isState = callStateSource.getIntValue() == tabIndex;
                // The replace group keeps one remembered click lambda per tab. A new lambda is
                // built only when the tab index differs from the last composition or nothing is
                // remembered yet, so the captured state objects are the ones from the composition
                // that created it.
                composer2.startReplaceGroup(1521808259);
                boolean indexChanged = composer2.changed(tabIndex);
                Object rememberedValue = composer2.rememberedValue();
                if (indexChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    Object setStateValue = new MessageActionLambda(tabIndex, callStateSource, this.$scope$delegate);
                    rememberedValue = setStateValue;
                    composer2.updateRememberedValue(setStateValue);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
                composer2.endReplaceGroup();
                material.TabKt.Tab(isState, onClick, null, false, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1694658786, true, new TabLabelLambda(item, 0), composer2, 54), 0L, 0L, composer2, 0, 108);
                index = index + 1;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
