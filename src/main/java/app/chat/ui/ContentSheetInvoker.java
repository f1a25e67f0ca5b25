/*
 * Re-invokes one of four composables, chosen by kind, with three captured arguments: the send-card
 * dialog, the saved messages screen, a single settings item, or the settings content. The three
 * slots hold untyped objects that each branch casts to the types its composable expects. A kind
 * paired with the wrong arguments therefore fails with a ClassCastException when invoked.
 */
package app.chat.ui;

import app.i18n.GagaStrings;
import app.settings.ClipboardLabels;
import app.settings.SavedMessagesKt;
import app.settings.SavedMessagesViewModel;
import app.settings.SettingsEntry;
import app.settings.SettingsScreenKt;
import app.settings.SettingsViewModel;
import app.ui.compose.RouteDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSheetInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in the order given: function0 in first, marker in second and model in
     * third. Kind 1 and the default kind read their slots in this layout.
     */
    public ContentSheetInvoker(Function0 function0, java.lang.Object marker, androidx.lifecycle.ViewModel model, int i, int i2) {
        this.kind = i2;
        this.first = function0;
        this.second = marker;
        this.third = model;
    }

    /**
     * Unlike the other constructor, this one swaps the first two arguments: obj goes to second and
     * obj2 goes to first. Kinds 0 and 2 rely on this. Kind 2 needs this constructor, because the
     * other one types its first parameter as Function0.
     */
    public ContentSheetInvoker(Object obj, Object obj2, java.lang.Object marker, int i, int i2) {
        this.kind = i2;
        this.second = obj;
        this.first = obj2;
        this.third = marker;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast and getClass() throw. Each
        // branch then passes its own fixed value through updateChangedFlags.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Kinds 0, 1 and 2 are handled explicitly, and every other value reaches the
        // settings-content branch.
        switch (this.kind) {
            case 0:
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                Contact contact = (Contact) this.second;
                // SendCardDialog gets the Contact from second, the Function0 from first and the
                // Function2 from third.
                SendCardDialogKt.SendCardDialog(contact, (Function0) this.first, (Function2) this.third, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = (Function0) this.first;
                RouteDispatcher routeDispatcher = (RouteDispatcher) this.second;
                SavedMessagesViewModel savedMessagesViewModel = (SavedMessagesViewModel) this.third;
                app.settings.SavedMessagesPartsKt.SavedMessagesScreen(function0, routeDispatcher, savedMessagesViewModel, composer, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsEntry settingsEntry = (SettingsEntry) this.second;
                GagaStrings appStrings = (GagaStrings) this.first;
                Function1 function1 = (Function1) this.third;
                // SettingsItem gets the entry from second, the strings object from first and the
                // Function1 from third.
                SettingsScreenKt.SettingsItem(settingsEntry, appStrings, function1, composer, changedFlags3);
                return Unit.INSTANCE;
            default:
                int changedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.second;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.third;
                // The in-build notification settings page takes one back action; function03 has no slot there.
                ClipboardLabels.SettingsContent(function02, settingsViewModel, composer, changedFlags4);
                return Unit.INSTANCE;
        }
    }
}
