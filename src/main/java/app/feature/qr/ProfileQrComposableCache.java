package app.feature.qr;

import M0.a_2;

/**
 * Holds one a_2 around the shared RefreshLabelContent, built once when the class loads.
 */
public final class ProfileQrComposableCache {
    public static final a_2 refreshLabelLambda;

    static {
        RefreshLabelContent instance = RefreshLabelContent.instance;
        refreshLabelLambda =
                new a_2(
                        false,
                        -680561147,
                        instance);
    }


}
