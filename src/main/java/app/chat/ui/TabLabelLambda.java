package app.chat.ui;

public final class TabLabelLambda implements h9.p_2 {
    public final int classId;
    public final String $title;

    /**
     * Both classId branches render the same text, so any classId produces identical output.
     */
    public TabLabelLambda(String str, int i) {
        this.classId = i;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        E0.k_2 composer = (E0.k_2) obj;
        // Only the low two bits of the changed value are tested. When they equal 2 and
        // composer.t() holds, only composer.x() runs and no text is emitted.
        int flags = ((Number) obj2).intValue() & 3;
        switch (id) {
            case 0:
                if (flags == 2 && composer.t()) {
                    composer.x();
                } else {
                    A0.k7_2.b(this.$title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return T8.E_2.a;
            default:
                if (flags == 2 && composer.t()) {
                    composer.x();
                } else {
                    A0.k7_2.b(this.$title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return T8.E_2.a;
        }
    }
}
