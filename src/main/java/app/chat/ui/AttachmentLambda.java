package app.chat.ui;

public final class AttachmentLambda implements h9.p_2 {
    public final d1.d_2 $icon;
    public final String $label;
    public final h9.a_2 $onClick;
    public final Q0.h_2 $modifier;
    public final boolean $enabled;
    public final String $subtitle;

    public AttachmentLambda(d1.d_2 imageVector, String str, h9.a_2 function0, Q0.h_2 modifier, boolean z, String str2, int i) {
        this.$icon = imageVector;
        this.$label = str;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$subtitle = str2;
    }

    /**
     * Replays SelectionDispatcher.renderBar with the captured icon, label, click handler,
     * modifier, enabled flag and subtitle. The incoming changed value is ignored, and a fixed 1
     * goes through A0.a2_2.o.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int updateChangedFlags = A0.a2_2.o(1);
        boolean z = this.$enabled;
        String str = this.$subtitle;
        SelectionDispatcher.renderBar(this.$icon, this.$label, this.$onClick, this.$modifier, z, str, composer2, updateChangedFlags);
        return T8.E_2.a;
    }
}
