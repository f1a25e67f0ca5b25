/*
 * Two-argument lambda whose kind chooses between unrelated jobs. Kind 0 redraws a destination
 * avatar, kind 1 adds one header to an OkHttp Request.Builder, and any other kind redraws a
 * settings action. For kinds other than 1, the arguments are a Composer and flags and the result
 * is Unit. For kind 1, they are a header name and value and the result is the builder.
 */
package app.chat.ui;

import app.chat.presentation.ForwardDestination;
import app.settings.SettingsItemsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import okhttp3.Request;
import androidx.compose.runtime.Composer;

public final class ReportContent implements Function2 {

    public final int kind;

    public final Object target;

    /**
     * changed is not stored; target must be a ForwardDestination for kind 0 and a Function0 for
     * kinds above 1.
     */
    public ReportContent(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 1, so invoke acts as a header adder for this builder.
     */
    public ReportContent(Request.Builder builder) {
        this.kind = 1;
        this.target = builder;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                ForwardSheetKt.DestinationAvatar((ForwardDestination) this.target, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                String name = (String) first;
                String value = (String) second;
                // addHeader keeps earlier values of the same name and returns the builder, so
                // calls can be chained.
                return ((Request.Builder) this.target).addHeader(name, value);
            default:
                Composer composer2 = (Composer) first;
                ((Number) second).intValue();
                SettingsItemsKt.SettingsAction((Function0) this.target, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
