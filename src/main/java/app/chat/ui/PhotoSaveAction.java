/*
 * Does one of two jobs, chosen by kind. Kind 0 stores a picked image URI in a state and works out
 * a file extension for it. It then launches the result launcher in second with the name
 * "Example-photo." plus that extension. Any other kind moves a running WorkManager job into the
 * foreground: it looks the job up by UUID, asks the processor to start it in the foreground, then
 * sends the notification details to SystemForegroundService. The three untyped slots are cast per
 * branch.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.work.impl.foreground.SystemForegroundService;
import java.util.UUID;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                // The URI is written to the state in third before any lookup, so it is kept even
                // if the type lookup or the launch fails later.
                Uri uri = (Uri) this.first;
                ((androidx.compose.runtime.MutableState) this.third).setValue(uri);
                Object objFailure;
                try {
                    // getType may return null or throw. A Throwable becomes a Result failure and
                    // then null, so both cases reach the path-based fallback below.
                    objFailure = context.getContentResolver().getType(uri);
                } catch (Throwable th) {
                    objFailure = ResultKt.createFailure(th);
                }
                // A resolver failure, a null type, or a type such as "image/jpeg" all miss the
                // three matches and fall through to the path check.
                String mimeType = (String) (objFailure instanceof Result.Failure ? null : objFailure);
                if (mimeType != null) {
                    // Hash codes of "image/heic", "image/webp" and "image/png"
                    int iHashCode = mimeType.hashCode();
                    // Every hash arm also checks equals, so a different string with a colliding
                    // hash still falls through to the path check.
                    if (iHashCode == -1487464693) {
                        if (mimeType.equals("image/heic")) {
                            str = "heic";
                            ((androidx.activity.compose.ManagedActivityResultLauncher) this.second).launch("Example-photo.".concat(str));
                            return Unit.INSTANCE;
                        }
                    } else if (iHashCode != -1487018032) {
                        if (iHashCode == -879258763 && mimeType.equals("image/png")) {
                            str = "png";
                            ((androidx.activity.compose.ManagedActivityResultLauncher) this.second).launch("Example-photo.".concat(str));
                            return Unit.INSTANCE;
                        }
                    } else if (mimeType.equals("image/webp")) {
                        str = "webp";
                        ((androidx.activity.compose.ManagedActivityResultLauncher) this.second).launch("Example-photo.".concat(str));
                        return Unit.INSTANCE;
                    }
                }
                // The fallback takes the text after the last dot and keeps it only if it is jpg,
                // jpeg, png, webp or heic, compared case-sensitively. "/a/IMG_1.jpeg" gives
                // "jpeg". "/a/IMG_1.PNG" gives "jpg", and so does "/a/photo", where no dot yields
                // "". A null path also gives "jpg".
                String path = uri.getPath();
                if (path != null) {
                    String extension = kotlin.text.StringsKt.substringAfterLast(path, '.', "");
                    String knownExtension = null;
                    if (kotlin.collections.CollectionsKt.listOf(new String[]{"jpg", "jpeg", "png", "webp", "heic"}).contains(extension)) {
                        knownExtension = extension;
                    }
                    str = knownExtension != null ? knownExtension : "jpg";
                } else {
                    str = "jpg";
                }
                ((androidx.activity.compose.ManagedActivityResultLauncher) this.second).launch("Example-photo.".concat(str));
                return Unit.INSTANCE;
            default:
                androidx.work.impl.utils.WorkForegroundUpdater workerWrapper = (androidx.work.impl.utils.WorkForegroundUpdater) this.first;
                UUID uuid = (UUID) this.second;
                androidx.work.ForegroundInfo foregroundInfo = (androidx.work.ForegroundInfo) this.third;
                Context context2 = this.context;
                // The spec is looked up by the UUID's string form, which is also the id handed to
                // the processor below.
                String string = uuid.toString();
                // The updater's own fields are private to WorkManager; the same spec store and processor are reached through WorkManagerImpl.
                androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(context2);
                androidx.work.impl.model.WorkSpec workSpec = workManager.getWorkDatabase().workSpecDao().getWorkSpec(string);
                // Fails when the spec is gone or its state is finished.
                if (workSpec == null || workSpec.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // The processor moves the tracked work to the foreground under its lock.
                workManager.getProcessor().startForeground(string, foregroundInfo);
                // ACTION_NOTIFY is sent whether or not the processor tracked the work.
                androidx.work.impl.model.WorkGenerationalId workSpecId = androidx.work.impl.model.WorkSpecKt.generationalId(workSpec);
                // The generation and spec id sent here come from the same spec read that passed
                // the finished-state check above.
                Intent intent = new Intent(context2, (Class<?>) SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.getNotificationId());
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.getForegroundServiceType());
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.getNotification());
                intent.putExtra("KEY_WORKSPEC_ID", workSpecId.getWorkSpecId());
                intent.putExtra("KEY_GENERATION", workSpecId.getGeneration());
                context2.startService(intent);
                // This branch returns null, not Unit, to whoever invokes the action.
                return null;
        }
    }
}
