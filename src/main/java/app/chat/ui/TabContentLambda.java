package app.chat.ui;

import app.solronix.core.model.Message;

import java.util.Iterator;
import java.util.List;

public final class TabContentLambda implements h9.p_2 {
    public final E0.n0_2 $tabs;
    public final E0.q0_2<Message> $scope$delegate;

    public TabContentLambda(E0.n0_2 callStateSource, E0.q0_2<Message> mutableState) {
        this.$tabs = callStateSource;
        this.$scope$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer2.t()) {
            composer2.x();
        } else {
            // Tab positions follow this list order, and the position is what gets compared with
            // callStateSource.i(). Reordering the list changes which tab a stored index selects.
            List<String> items = U8.q_2.A(new String[]{"Chat", "Favorites", "Gallery", "Phone files"});
            Iterator<String> iterator = items.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                if (index < 0) {
                    U8.q_2.F();
                    throw null;
                }
                String item = (String) element;
                int tabIndex = index;
                E0.n0_2 callStateSource = this.$tabs;
                // Exactly one tab is marked when the stored index lies within 0..3. No tab is
                // marked when it lies outside that range.
                boolean isState = callStateSource.i() == tabIndex;
                composer2.K(1521808259);
                boolean indexChanged = composer2.i(tabIndex);
                Object rememberedValue = composer2.g();
                // The click handler is rebuilt only when the tab index changes or nothing is
                // remembered yet. Otherwise the remembered instance is reused.
                if (indexChanged || rememberedValue == E0.k_2.a_2.a) {
                    Object setStateValue = new MessageActionLambda(tabIndex, callStateSource, this.$scope$delegate);
                    rememberedValue = setStateValue;
                    composer2.D(setStateValue);
                }
                h9.a_2 onClick = (h9.a_2) rememberedValue;
                composer2.C();
                A0.U6_2.b(24576, 0L, 0L, composer2, M0.b_2.b(-1694658786, new TabLabelLambda(item, 0), composer2), null, onClick, isState, false);
                index = index + 1;
            }
        }
        return T8.E_2.a;
    }
}
