package app.chat.ui;

import android.content.Context;
import android.net.Uri;

public final class VideoPickLambda implements h9.l_2 {
    public final y9.c_2 $scope;
    public final E0.q0_2 $videoUri$delegate;
    public final Context $context;
    public final E0.q0_2 $message$delegate;

    public VideoPickLambda(y9.c_2 coroutineScope, E0.q0_2 mutableState, Context context, E0.q0_2 mutableState2) {
        this.$scope = coroutineScope;
        this.$videoUri$delegate = mutableState;
        this.$context = context;
        this.$message$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        E0.q0_2 mutableState = this.$videoUri$delegate;
        Uri output = (Uri) mutableState.getValue();
        // The pending output URI is cleared before the check, so a cancelled pick with a null uri
        // also discards it. The copy starts only when both URIs exist.
        mutableState.setValue(null);
        if (uri != null && output != null) {
            C5.g_2.y(this.$scope, null, null, new MediaCopyCoroutine(this.$context, output, uri, this.$message$delegate, null), 3);
        }
        return T8.E_2.a;
    }
}
