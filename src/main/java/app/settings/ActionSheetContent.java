package app.settings;

/**
 * Restart lambda that re-invokes the description row with its captured title, message and icon.
 */
public final class ActionSheetContent implements h9.p_2 {
    public final String title;
    public final String message;
    public final d1.d_2 painter;
    public final int labelIndex;

    public ActionSheetContent(String title, String message, d1.d_2 painter, int i, int labelIndex) {
        this.title = title;
        this.message = message;
        this.painter = painter;
        this.labelIndex = labelIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        // The value 55 always goes through A0.a2_2.o, whatever changed holds; labelIndex is
        // forwarded unchanged as the last argument.
        int i = A0.a2_2.o(55);
        // Arguments follow descriptionRow's order: the three captured values, then composer2, then
        // the flags.
        SettingsComponents.descriptionRow(title, message, painter, composer2, i, labelIndex);
        return T8.E_2.a;
    }
}
