/*
 * Draws a navigation icon, adding a count badge when there is one. The status ordinal picks which
 * captured int serves as the count, and isSelected picks between the status's selected and
 * unselected icon. A positive count wraps the icon in a BadgedBox that shows the count. Otherwise
 * a plain icon is drawn at a fixed size that depends on compact.
 */
package app.solronix.navigation;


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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int i2;
        // When the low two bits of the change flags equal 2, no input changed. If the composer can
        // also skip, the earlier output is kept and nothing is drawn again.
        if ((((Number) obj2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {
            // Count shown in the badge; zero shows the plain icon.
            i2 = 0;
            // Ordinals 0, 1 and 2 take their count from colorA, colorB and colorC. Ordinals 3 and
            // 4 keep zero, and any other ordinal throws NoWhenBranchMatchedException. For example,
            // ordinal 1 with colorB equal to 5 passes 5 to BadgedBoxContent.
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

            androidx.compose.ui.graphics.vector.ImageVector icon;
            if (this.isSelected) {
                icon = this.status.selectedIcon;
            } else {
                icon = this.status.unselectedIcon;
            }
            boolean compact = this.compact;
            // Each branch opens a replace group with its own key, so Compose treats the badged and
            // plain layouts as separate groups when the count crosses zero.
            if (i2 > 0) {
                composer.startReplaceGroup(-38245187);
                androidx.compose.material3.BadgeKt.BadgedBox((kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(205740965, true, new BadgedBoxContent(i2), composer, 54), null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-491514269, true, new IconBadgeContent(icon, this.label, compact), composer, 54), composer, 390, 2);
                composer.endReplaceGroup();

            } else {
                composer.startReplaceGroup(-37530916);
                // With no badge the icon is sized directly: 22 when compact, 24 otherwise.
                androidx.compose.ui.Modifier width = app.ui.layout.LayoutModifiers.size(androidx.compose.ui.Modifier.Companion, compact ? 22 : 24);
                app.ui.material.LabelText.Icon(icon, this.label, width, 0L, composer, 0, 8);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

    public BadgeLambda(final ExternalWalletViewModel status, final int colorA, final int colorB, final int colorC, final boolean isSelected, final String label, final boolean compact) {
        super();
        this.status = status;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.isSelected = isSelected;
        this.label = label;
        this.compact = compact;
    }
}
