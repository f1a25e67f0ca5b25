/*
 * Builds once, at class load, a shared composable lambda wrapping RefreshLabelContent so all
 * callers reuse one instance.
 */
package app.feature.qr;


public final class ProfileQrComposableCache {
    public static final androidx.compose.runtime.internal.ComposableLambda refreshLabelLambda;

    static {
        RefreshLabelContent instance = RefreshLabelContent.instance;
        refreshLabelLambda =
                new androidx.compose.runtime.internal.ComposableLambdaImpl(-680561147, false, instance);
    }


}
