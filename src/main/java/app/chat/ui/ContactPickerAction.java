/*
 * Re-runs ContactPickerSheet with the contacts, title, subtitle, action label, dismiss callback
 * and row content captured at construction, using whatever composer it is called with. The sheet
 * always gets the same fixed value passed through updateChangedFlags, whatever flags the caller
 * holds.
 */
package app.chat.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContactPickerAction implements Function2 {
    public final List contacts;
    public final Function4 content;
    public final String actionLabel;
    public final Function0 onDismiss;
    public final String subtitle;
    public final String title;

    public ContactPickerAction(List list, String str, String str2, String str3, Function0 function0, Function4 function4, int i) {
        this.contacts = list;
        this.title = str;
        this.subtitle = str2;
        this.actionLabel = str3;
        this.onDismiss = function0;
        this.content = function4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast and getClass() on the second argument throw if it is null or is not an Integer.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
        Function0 function0 = this.onDismiss;
        Function4 function4 = this.content;
        ContactPickerSheetKt.ContactPickerSheet(this.contacts, this.title, this.subtitle, this.actionLabel, function0, function4, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
