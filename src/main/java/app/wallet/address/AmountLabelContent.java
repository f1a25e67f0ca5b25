/*
 * Composable content that renders one text label built from a fixed word and the currency given at
 * construction. The Function2 receives the composer and the change flags, and either skips the
 * group or emits the text.
 */
package app.wallet.address;



public final class AmountLabelContent implements kotlin.jvm.functions.Function2 {

    public final String currency;

    public AmountLabelContent(String str) {
        this.currency = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only the low two bits of the flags are kept, so 2 is the one value that can lead to a
        // skip; 0, 1 or 3 always draw the label.
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // For currency "EUR" the label is "Amount (EUR)". A null currency gives "Amount
            // (null)", because StringBuilder appends a null String as that text.
            String str = new StringBuilder("Amount (").append(this.currency).append(")").toString();
            app.ui.material.TextKt.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
