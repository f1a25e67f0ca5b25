/*
 * Composable wrapper that forwards its captured texts, supplier, callback and view model to
 * OtpContent, together with the Composer from its first argument. Each invocation calls OtpContent
 * again with the same captured values.
 */
package app.auth.otp;




import providers.PrivacyAudienceSupplier;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OtpContentLambda implements Function2 {

    public final String primaryText;

    public final String secondaryText;

    public final PrivacyAudienceSupplier supplier;

    public final Function0 onAction;

    public final OtpViewModel viewModel;

    /**
     * The trailing int is accepted but not stored.
     */
    public OtpContentLambda(String str, String str2, PrivacyAudienceSupplier supplier, Function0 function0, OtpViewModel otpViewModel, int i) {
        this.primaryText = str;
        this.secondaryText = str2;
        this.supplier = supplier;
        this.onAction = function0;
        this.viewModel = otpViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // The changed flags come from updateChangedFlags(1), not from the second invoke argument,
        // which is ignored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        OtpViewModel otpViewModel = this.viewModel;
        OtpScreenKt.OtpContent(
                this.primaryText,
                this.secondaryText,
                this.supplier,
                this.onAction,
                otpViewModel,
                composer,
                changedFlags
        );

        return UnitValue.INSTANCE;
    }
}
