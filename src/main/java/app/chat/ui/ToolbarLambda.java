package app.chat.ui;

public final class ToolbarLambda implements h9.p_2 {
    public final h9.a_2 $onClick;
    public final d1.d_2 $icon;
    public final String $contentDescription;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ToolbarLambda(h9.a_2 function0, d1.d_2 imageVector, String str, boolean z, int i, int i2) {
        this.$onClick = function0;
        this.$icon = imageVector;
        this.$contentDescription = str;
        this.$enabled = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        // The stored changed bits get bit 0 set. The default mask is passed unchanged after the
        // flags, and it must stay in that final position.
        int updateChangedFlags = A0.a2_2.o(this.$$changed | 1);
        d1.d_2 imageVector = this.$icon;
        String str = this.$contentDescription;
        boolean z = this.$enabled;
        int i = this.$$default;
        SelectionDispatcher.renderInput(this.$onClick, imageVector, str, z, composer2, updateChangedFlags, i);
        return T8.E_2.a;
    }
}
