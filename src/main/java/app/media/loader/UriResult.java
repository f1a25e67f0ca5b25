/*
 * Metadata subtype carrying a single Android Uri, set once at construction.
 */
package app.media.loader;

import android.net.Uri;

public final class UriResult extends ImageSource.Metadata {
    public final Uri uri;

    public UriResult(Uri uri) {
        this.uri = uri;
    }
}
