package app.solronix.ui2;

/**
 * Calls ActiveCallScreenKt.TitledContent again with the captured arguments. The intValue in p2 is
 * not read.
 */
public final class TitledContentLambda implements h9.p_2 {
    public final String title;
    public final String subtitle;
    public final h9.a_2 content;
    public final int changed;
    public TitledContentLambda(String title, String subtitle, h9.a_2 content, int changed) { this.title=title; this.subtitle=subtitle; this.content=content; this.changed=changed; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        E0.k_2 composer=(E0.k_2)p1;
        int i=changed;
        // Bit 0 is always set in changed before A0.a2_2.o derives the flags.
        int flags=A0.a2_2.o(i|1);
        ActiveCallScreenKt.TitledContent(title,subtitle,content,composer,flags);
        return T8.E_2.a;
    }
}
