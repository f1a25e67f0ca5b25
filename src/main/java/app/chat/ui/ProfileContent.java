package app.chat.ui;

import app.solronix.core.model.User;
import app.solronix.ui2.TodayScreen;
import app.ui.icons.IconsKt;
import app.ui.lambdas.ComposableLambda;
import app.ui.material.Button;
import app.ui.material.LabelText;
import app.ui.material.TextKt;
import app.ui.platform.Composer;
import app.ui.platform.MutableState;
import functions.Function0;
import functions.Function2;
import runtime2.UnitValue;

/**
 * Composable content picked by kind. Kind 0 shows a User's name, kind 1 a button that calls first
 * when clicked, and any other kind a search label.
 */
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
                // Skips only when the low two bits of the flags equal 2 and the composer allows
                // skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
                else { TextKt.Text(((User)first).getName(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070); }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
                else {
                    ComposableLambda content = RefreshGroupsAction.content;
                    // first must be a Function0 here, because it becomes the button's click
                    // action.
                    Button.Button((Function0) first, null, false, null, null, null, content, composer, 805306368, 510);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
                else {
                    // The wording is chosen on each composition: active search gives the close
                    // text, inactive search gives the search text.
                    LabelText.Label(IconsKt.searchIcon(), TodayScreen.isSearchActive((MutableState) first) ? "Close workspace search" : "Search Today tools", null, 0L, composer, 0, 12);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
