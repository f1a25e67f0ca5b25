/*
 * Input connection wrapper that turns content an IME commits into a content request for the app's
 * receiver. It wraps the platform content info and asks for URI read permission when flag 1 is
 * set. It then builds a clip from the content's description and URI and passes a request with link
 * URI and extras to ContentPermissionHandler. When the handler returns null the commit reports
 * success. Otherwise, or when the permission request throws, the original commit goes to the
 * wrapped connection.
 */
package app.ime;

import textinput.ImeCommitCallback;

import content.ContentPermissionHandler;
import content.ContentRequest;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import receiver.ImeContentReceiver;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ImeCommitCallback callback;

    public ContentCommitConnection(InputConnection inputConnection, ImeCommitCallback imeCommitCallback) {
        // Passing false makes the wrapped target fixed for the life of this wrapper.
        super(inputConnection, false);
        this.callback = imeCommitCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentInfoCompat inputContentInfoCompat = inputContentInfo == null ? null : new InputContentInfoCompat(new InputContentInfoCompat.PlatformInfo(inputContentInfo));
        ImeCommitCallback imeCommitCallback = this.callback;
        Bundle extras;
        // Flag 1: the IME asks for read permission on the content URI
        if ((flags & 1) != 0) {
            try {
                inputContentInfoCompat.platformInfo.info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            // The caller's bundle is copied, not changed. The platform content info is added to
            // the copy under the androidx key so the receiver can find it in the request extras.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoCompat.platformInfo.info);
        } else {
            extras = bundle;
        }
        // The clip carries a single item, the content URI, under the content's own description.
        ClipData clipData = new ClipData(inputContentInfoCompat.platformInfo.info.getDescription(), new ClipData.Item(inputContentInfoCompat.platformInfo.info.getContentUri()));
        ContentRequest.Builder builder;
        // Both branches build the same request: the same clip and source value, then the same link
        // URI and extras below.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentRequest.BuilderApi31(clipData, 2);
        } else {
            ContentRequest.BuilderLegacy legacyBuilder = new ContentRequest.BuilderLegacy();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(inputContentInfoCompat.platformInfo.info.getLinkUri());
        builder.setExtras(extras);
        ContentRequest request = builder.build();
        // A null result means the receiver consumed the content
        if (ContentPermissionHandler.handle((ImeContentReceiver) imeCommitCallback.receiver, request) == null) {
            return true;
        }
        // Any non-null result falls through to the wrapped connection with the original,
        // unmodified arguments.
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
