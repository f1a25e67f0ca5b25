package app.chat.ui;

public final class NamedContentLambda implements h9.p_2 {
    public final h9.a_2 $onClick;
    public final h9.p_2 $title;
    public final String $key;

    public NamedContentLambda(h9.a_2 function0, h9.p_2 function2, String str, int i) {
        this.$onClick = function0;
        this.$title = function2;
        this.$key = str;
    }

    /**
     * Replays ActionRowsKt.NamedRow with the captured click handler, title content and key, using
     * a fixed 7 instead of the incoming changed value.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int updateChangedFlags = A0.a2_2.o(7);
        h9.p_2 function2 = this.$title;
        ActionRowsKt.NamedRow(this.$onClick, function2, this.$key, composer2, updateChangedFlags);
        return T8.E_2.a;
    }
}
