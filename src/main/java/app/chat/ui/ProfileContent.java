/*
 * Composable content lambda with three variants chosen by kind, each of which skips when Compose
 * reports no change. Kind 0 shows a User's display name as text. Kind 1 shows a button that runs
 * first as its click action, labelled by RefreshGroupsAction.content. Any other kind shows a
 * search icon whose content description depends on a MutableState held in first.
 */
package app.chat.ui;

import app.solronix.core.model.User;
import app.solronix.ui2.TodayScreen;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

public final class ProfileContent implements Function2 {
    public final Object first;
    public final int kind;
    public ProfileContent(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
                else { app.ui.material.TextKt.Text(((User)first).displayName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070); }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
                else {
                    ComposableLambda content = RefreshGroupsAction.content;
                    // The button is always enabled, and for this kind first must be a Function0.
                    androidx.compose.material3.ButtonKt.Button((kotlin.jvm.functions.Function0) first, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 510);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
                else {
                    // isSearchActive reads the state in first, so toggling it recomposes the icon
                    // with the other description. The glyph is the same Search icon either way;
                    // only the accessibility text changes.
                    app.ui.material.LabelText.Icon(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE), TodayScreen.isSearchActive((androidx.compose.runtime.MutableState) first) ? "Close workspace search" : "Search Today tools", null, 0L, composer, 0, 12);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
