/*
 * Closeable base for image inputs that exposes a file path, metadata, and a buffered byte source;
 * subclasses hold the underlying resources.
 */
package app.media.loader;

import java.io.Closeable;

import storage.BufferedSource;
import storage.Path;

public abstract class ImageSource implements Closeable {

    public static abstract class Metadata {
    }

    public abstract Path response();

    public abstract Metadata metadata();

    public abstract BufferedSource source();
}
