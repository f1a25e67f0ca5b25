/*
 * Declares a suspending image load that yields a DrawableResult, and a factory that builds a
 * loader from image data and options.
 */
package app.media.loader;


import options.LoadOptions;

import request.ImageData;

public interface ImageLoader {

    public interface ImageLoaderFactory {
        ImageLoader create(ImageData data, LoadOptions options);
    }

    Object load(kotlin.coroutines.Continuation<? super DrawableResult> continuation);
}
