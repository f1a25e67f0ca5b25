package app.settings;

/**
 * Restart lambda for an action button with text, icon and click handler.
 */
public final class HeaderTextContent implements h9.p_2 {
    public final String text;
    public final d1.d_2 icon;
    public final h9.a_2 onClick;

    public HeaderTextContent(int i, d1.d_2 icon, h9.a_2 onClick, String text) {
        this.text = text;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = A0.a2_2.o(7);
        // ActionButton takes the flags first and text last, unlike the field order, so argument
        // positions must stay matched.
        AppUpdateScreenKt.ActionButton(i, composer2, icon, onClick, text);
        return T8.E_2.a;
    }
}
