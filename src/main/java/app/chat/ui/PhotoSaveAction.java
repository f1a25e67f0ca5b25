package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.work.impl.foreground.SystemForegroundService;
import app.db.MediaItem;
import app.db.WorkSpecId;
import java.util.UUID;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 names a picked image by its type. Any other kind moves a work spec into the foreground.
 */
public final class PhotoSaveAction implements Function0 {
    public final Context context;
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PhotoSaveAction(Object obj, Object obj2, Object obj3, Context context, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        switch (this.kind) {
            case 0:
                Context context = this.context;
                // third receives the uri before the type lookup, so it is set even if the lookup
                // fails.
                Uri uri = (Uri) this.first;
                ((E0.q0_2) this.third).setValue(uri);
                Object objFailure;
                // A thrown lookup turns into null through the Result.Failure check, which leads to
                // the path fallback.
                try {
                    objFailure = context.getContentResolver().getType(uri);
                } catch (Throwable th) {
                    objFailure = ResultKt.createFailure(th);
                }
                String mimeType = (String) (objFailure instanceof Result.Failure ? null : objFailure);
                if (mimeType != null) {
                    // Hash codes of "image/heic", "image/webp" and "image/png"
                    int iHashCode = mimeType.hashCode();
                    // Each hash match is confirmed with equals, so colliding strings are not
                    // misread.
                    if (iHashCode == -1487464693) {
                        if (mimeType.equals("image/heic")) {
                            str = "heic";
                            ((h.k_2) this.second).a("Example-photo.".concat(str));
                            return Unit.INSTANCE;
                        }
                    } else if (iHashCode != -1487018032) {
                        if (iHashCode == -879258763 && mimeType.equals("image/png")) {
                            str = "png";
                            ((h.k_2) this.second).a("Example-photo.".concat(str));
                            return Unit.INSTANCE;
                        }
                    } else if (mimeType.equals("image/webp")) {
                        str = "webp";
                        ((h.k_2) this.second).a("Example-photo.".concat(str));
                        return Unit.INSTANCE;
                    }
                }
                // Types not handled above, such as "image/jpeg", also end up here.
                String path = uri.getPath();
                if (path != null) {
                    String extension = q9.t_2.H0('.', path, "");
                    String knownExtension = null;
                    // The match is exact and case-sensitive. "jpeg" gives "Example-photo.jpeg",
                    // while "gif", "JPG" or no match gives "Example-photo.jpg".
                    if (U8.q_2.A(new String[]{"jpg", "jpeg", "png", "webp", "heic"}).contains(extension)) {
                        knownExtension = extension;
                    }
                    str = knownExtension != null ? knownExtension : "jpg";
                } else {
                    str = "jpg";
                }
                ((h.k_2) this.second).a("Example-photo.".concat(str));
                return Unit.INSTANCE;
            default:
                g4.t_2 workerWrapper = (g4.t_2) this.first;
                UUID uuid = (UUID) this.second;
                W3.j_2 foregroundInfo = (W3.j_2) this.third;
                Context context2 = this.context;
                String string = uuid.toString();
                MediaItem workSpec = workerWrapper.c.getWorkSpec(string);
                // Fails when the spec is gone or its state's a() returns true.
                if (workSpec == null || workSpec.state.a()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                X3.p_2 foregroundProcessor = workerWrapper.b;
                // Moving the entry from g to f and the one-time acquire of a all happen under lock
                // k.
                synchronized (foregroundProcessor.k) {
                    W3.o_2.c().d(X3.p_2.l, "Moving WorkSpec (" + string + ") to the foreground");
                    X3.Z_2 trackedWork = (X3.Z_2) foregroundProcessor.g.remove(string);
                    if (trackedWork != null) {
                        // a is created and acquired only the first time, while it is still null.
                        if (foregroundProcessor.a == null) {
                            (foregroundProcessor.a = g4.p_2.a(foregroundProcessor.b, "ProcessorForegroundLck")).acquire();
                        }
                        foregroundProcessor.f.put(string, trackedWork);
                        Intent intentCreateNotifyIntent = e4.a_2.a(foregroundProcessor.b, C8.x_2.E(trackedWork.a), foregroundInfo);
                        R1.a_2.startForegroundService(foregroundProcessor.b, intentCreateNotifyIntent);
                    }
                }
                // ACTION_NOTIFY is sent whether or not trackedWork was found.
                WorkSpecId workSpecId = C8.x_2.E(workSpec);
                String str2 = e4.a_2.n;
                Intent intent = new Intent(context2, (Class<?>) SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                intent.putExtra("KEY_WORKSPEC_ID", workSpecId.id);
                intent.putExtra("KEY_GENERATION", workSpecId.generation);
                context2.startService(intent);
                // This branch returns null, while kind 0 returns Unit.
                return null;
        }
    }
}
