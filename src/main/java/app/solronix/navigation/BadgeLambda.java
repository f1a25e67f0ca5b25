package app.solronix.navigation;

import A0.H1_2;
import A0.N_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeLambda implements Function2 {
    public final ExternalWalletViewModel status;
    public final int colorA;
    public final int colorB;
    public final int colorC;
    public final boolean isSelected;
    public final String label;
    public final boolean compact;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        E0.k_2 composer = (E0.k_2) obj;
        int i2;
        // Low two bits equal to 2 mean no input changed. If the composer allows skipping, the
        // previous output is kept.
        if ((((Number) obj2).intValue() & 0x3) == 0x2 && composer.t()) {
            composer.x();

        } else {
            // Count shown in the badge; zero shows the plain icon.
            i2 = 0;
            // Ordinals 0 to 2 take their own count. Ordinals 3 and 4 keep zero, so those statuses
            // never show a badge. Any other ordinal throws.
            switch (this.status.ordinal()) {
                case 0:
                    i2 = this.colorA;
                    break;
                case 1:
                    i2 = this.colorB;
                    break;
                case 2:
                    i2 = this.colorC;
                    break;
                case 3:
                    break;
                case 4:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            d1.d_2 icon;
            if (this.isSelected) {
                icon = this.status.selectedIcon;
            } else {
                icon = this.status.unselectedIcon;
            }
            boolean compact = this.compact;
            // Only a positive count wraps the icon in a badged box. Zero or a negative count falls
            // through to the bare icon.
            if (i2 > 0) {
                // Each branch uses its own group key so their compositions stay apart when the
                // count crosses zero.
                composer.K(-38245187);
                N_2.b(M0.b_2.b(205740965, new BadgedBoxContent(i2), composer), null, M0.b_2.b(-491514269, new IconBadgeContent(icon, this.label, compact), composer), composer, 390);
                composer.C();

            } else {
                composer.K(-37530916);
                // Compact icons are 22 wide, all others 24.
                Q0.h_2 width = androidx.compose.foundation.layout.g_2.l(Q0.h_2.a_2.a, compact ? 22 : 24);
                H1_2.a(icon, this.label, width, 0L, composer, 0, 8);
                composer.C();
            }
        }
        return Unit.INSTANCE;
    }

    public BadgeLambda(final ExternalWalletViewModel status, final int colorA, final int colorB, final int colorC, final boolean isSelected, final String label, final boolean compact) {
        this.status = status;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.isSelected = isSelected;
        this.label = label;
        this.compact = compact;
        super();
    }
}
