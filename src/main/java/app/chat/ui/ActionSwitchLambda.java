package app.chat.ui;

import app.settings.SettingsCenterViewModel;
import app.settings.SettingsSubScreensKt;

public final class ActionSwitchLambda implements h9.p_2 {
    public final int classId;
    public final h9.a_2 $onBack;
    public final Object ActionSwitchLambda$viewModel;

    /**
     * Only the second int is kept, as classId. classId 0 needs an h9.l_2 payload and any other
     * value needs a SettingsCenterViewModel, or invoke throws ClassCastException.
     */
    public ActionSwitchLambda(int i, int i2, h9.a_2 function0, Object obj) {
        this.classId = i2;
        this.$onBack = function0;
        this.ActionSwitchLambda$viewModel = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        E0.k_2 composer = (E0.k_2) obj;
        switch (id) {
            case 0:
                int i = A0.a2_2.o(7);
                ActionRowsKt.ActionSwitch(this.$onBack, (h9.l_2) this.ActionSwitchLambda$viewModel, composer, i);
                return T8.E_2.a;
            default:
                int i2 = A0.a2_2.o(1);
                SettingsSubScreensKt.WidgetsScreen(this.$onBack, (SettingsCenterViewModel) this.ActionSwitchLambda$viewModel, composer, i2);
                return T8.E_2.a;
        }
    }
}
