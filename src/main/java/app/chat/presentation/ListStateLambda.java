/*
 * Acts on one MutableState by kind. Most kinds clear it to null, FALSE or an empty string, or
 * collapse it through helper setters. Kind 4 instead reads a DailyUiState and returns the share of
 * purchased items as a Float rather than Unit, so callers of kind 4 must use the return value.
 */
package app.chat.presentation;

import app.chat.ui.SelectionDispatcher;

import app.chat.ui2.ConversationMenuKt;

import app.solronix.ui2.CategoryLabels;
import app.solronix.ui2.DailyUiState;
import app.solronix.core.model.ShoppingItem;





import java.util.Iterator;
import java.util.List;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ListStateLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public ListStateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                kotlin.text.Regex pattern = ChatComposablesKt.MAP_LINK_PATTERN;
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 1:
                // Kind 1 goes through SelectionDispatcher.setFlag with false instead of writing
                // the state directly.
                SelectionDispatcher.setFlag(mutableState, false);
                return UnitValue.INSTANCE;
            case 2:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 3:
                Object obj = CategoryLabels.DEFAULT;
                // Kind 3 clears to an empty string, not null.
                mutableState.setValue("");
                return UnitValue.INSTANCE;
            case 4:
                Object obj2 = CategoryLabels.DEFAULT;
                // Kind 4 counts the items whose purchased flag is set.
                List<ShoppingItem> list = ((DailyUiState) mutableState.getValue()).items;
                int i = 0;
                if (list == null || !list.isEmpty()) {
                    Iterator<ShoppingItem> it = list.iterator();
                    while (it.hasNext()) {
                        // The counter is guarded: if incrementing wraps past Integer.MAX_VALUE, it
                        // throws instead of yielding a negative count.
                        if (it.next().purchased && (i = i + 1) < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // The count is divided by the item list's size. For example, 3 purchased of 4
                // items gives 0.75; with an empty list the count is 0, and float division 0/0
                // gives NaN.
                return Float.valueOf((float) i / ((DailyUiState) mutableState.getValue()).items.size());
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 6:
                // Kind 6 collapses the menu through ConversationMenuKt.setExpanded with false.
                ConversationMenuKt.setExpanded(mutableState, false);
                return UnitValue.INSTANCE;
            default:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
        }
    }
}
