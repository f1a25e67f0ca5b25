/*
 * Packs several unrelated deferred actions into one Function0: the id given at construction picks
 * which branch invoke runs, and target must be the type that branch casts it to. Branches either
 * return a value (a created cache directory, a parsed media type, a multipart content object, a
 * deflater result) or run a side effect and return UnitValue. The side effects are clearing a chat
 * selection, launching an image picker, or navigating to the blocked-users settings route.
 */
package app.media.loader;


import app.chat.presentation.ChatViewModel;

import cache.CachedResponse;



import runtime2.UnitValue;

import utils.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import io.ktor.client.request.forms.MultiPartFormDataContent;
import io.ktor.util.DeflaterKt;

import java.io.File;
import java.util.zip.Deflater;

import okhttp3.MediaType;
import kotlin.jvm.functions.Function0;

public final class DeferredDefaultInitializer implements Function0 {
    public final int id;
    public final Object target;

    /**
     * The id must match the type of obj; a mismatch only shows up as a ClassCastException when
     * invoke runs.
     */
    public DeferredDefaultInitializer(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        MediaType type = null;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.id) {
            case 0:
                Bitmap.Config config = Utils.DEFAULT_BITMAP_CONFIG;
                File cacheDir = ((Context) this.target).getCacheDir();
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // The result of mkdirs is not checked, so an existing directory is returned the
                // same way as a newly created one.
                cacheDir.mkdirs();
                return cacheDir;
            case 1:
                String contentType = ((CachedResponse) this.target).headers.get("Content-Type");
                // A response without a Content-Type header yields null rather than an error.
                if (contentType != null) {
                    MediaType.e.getClass();
                    type = MediaType.Companion.b(contentType);
                }
                return type;
            case 2:
                ((ChatViewModel) this.target).select(null);
                return unit;
            case 3:
                return MultiPartFormDataContent.a((byte[]) this.target);
            case 4:
                return DeflaterKt.b((Deflater) this.target);
            case 5:
                ((androidx.activity.compose.ManagedActivityResultLauncher) this.target).launch("image/*");
                return unit;
            // Every id outside 0 to 5, negatives included, lands here, so target must then be a
            // NavController.
            default:
                ((androidx.navigation.NavController) this.target).navigate("settings/blocked");
                return unit;
        }
    }
}
