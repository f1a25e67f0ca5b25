/*
 * Composable content that shows the current text of a shared MutableState in small body typography
 * with 12 units of padding. The state is read during composition, so Compose tracks this content
 * against that state and recomposes it when the value is written elsewhere.
 */
package app.wallet.address;



public final class BalanceTextContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState balanceState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The state is read twice, once for the null test and once for the value, and a null
            // value shows as an empty string. The style comes from the LocalTypography composition
            // local, so the nearest theme above this content decides it.
            app.ui.material.TextKt.Text((String) this.balanceState.getValue() == null ? "" : (String) this.balanceState.getValue(), app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall(), composer, 48, 0, 65532);
        }
        return kotlin.Unit.INSTANCE;
    }

    public BalanceTextContent(androidx.compose.runtime.MutableState mutableState) {
        this.balanceState = mutableState;
    }
}
