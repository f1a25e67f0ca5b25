package app.feature.qr;

import A0.c6_2;
import C5.g_2;
import T8.Result;
import T8.ResultKt;
import T8.Unit;
import android.content.Context;
import android.content.Intent;
import h9.Function0;
import h9.Function1;
import y9.c_2;

/**
 * Shares the profile payload as plain text through the system chooser.
 */
public final class ShareProfileAction implements Function0 {
    public final MyQrUi profile;
    public final String name;
    public final Function1 onShared;
    public final Context context;
    public final c_2 scope;
    public final c6_2 snackbarHost;
    public ShareProfileAction(MyQrUi profile, String name, Function1 onShared, Context context, c_2 scope, c6_2 snackbarHost) {
        this.profile = profile;
        this.name = name;
        this.onShared = onShared;
        this.context = context;
        this.scope = scope;
        this.snackbarHost = snackbarHost;
    }

    public final Object invoke() {
        Context context = this.context;
        String qrPayload = this.profile.qrPayload;

        Intent intent = new Intent("android.intent.action.SEND");

        String plain = "text/plain";
        intent.setType(plain);

        String append = "Connect with ";
        String append2 = " on Pebble Talk: ";
        // The message is "Connect with " + name, then a fixed phrase, then the payload.
        String text = append + this.name + append2 + qrPayload;

        String key_android_intent_extra_text = "android.intent.extra.TEXT";
        intent.putExtra(key_android_intent_extra_text, text);


        String extra_subject = "Pebble Talk profile";
        String android_intent_extra_subject = "android.intent.extra.SUBJECT";
        intent.putExtra(android_intent_extra_subject, extra_subject);

        String share_profile = "Share Pebble profile";
        Object result;

        // Any exception from starting the chooser, for example when no activity can handle it, is
        // caught here.
        try {
            Intent createChooser = Intent.createChooser(intent, share_profile);
            context.startActivity(createChooser);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Object throwable = Result.exceptionOrNull(result);
        // On failure a snackbar reports that no app is available; the exception itself is dropped.
        if (throwable != null) {
            c_2 scope = this.scope;
            String noAppSnack = "No app available for sharing.";

            g_2.y(
                    scope,
                    null,
                    null,
                    new NotifySnackbarAction(this.snackbarHost, noAppSnack, null),
                    3
            );
        }

        // Runs whether or not the chooser started, always with the raw payload.
        this.onShared.invoke(qrPayload);

        return Unit.INSTANCE;
    }
}
