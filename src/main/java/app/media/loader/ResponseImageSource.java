/*
 * Image source backed by a file path on a given file system, optionally tied to a disk cache
 * entry. source() opens the file on first use and returns the same buffered source on later calls.
 * close() marks the object closed and quietly closes both the buffered source and the cache entry.
 * Every method that touches this state locks on this, so after close both response() and source()
 * throw IllegalStateException.
 */
package app.media.loader;


import sources.Sources;

import storage.BufferedSource;
import storage.FileSystem;
import storage.Path;
import storage.SourceBuffer;

import utils.Utils;
import coil.disk.DiskCache;

public final class ResponseImageSource extends ImageSource {
    /**
     * Guarded by this; once set to true nothing here clears it.
     */
    public boolean closed;
    public final String cacheKey;
    /**
     * Null until the first source() call; closed together with this object.
     */
    public SourceBuffer cachedSource;
    public final DiskCache.Entry diskEntry;
    public final FileSystem fileSystem;
    public final Path path;

    public ResponseImageSource(final Path path, final FileSystem fileSystem, final String cacheKey, final DiskCache.Entry diskEntry) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.cacheKey = cacheKey;
        this.diskEntry = diskEntry;
    }

    @Override
    public final void close() {
        synchronized (this) {
            this.closed = true;
            final SourceBuffer source = this.cachedSource;
            if (source != null) {
                Utils.closeQuietly(source);
            }
            // The cache entry passed in is closed here too, so it stays open for as long as this
            // source does.
            final DiskCache.Entry entry = this.diskEntry;
            if (entry != null) {
                Utils.closeQuietly(entry);
            }
        }
    }

    @Override
    public final Metadata metadata() {
        return null;
    }

    @Override
    public final Path response() {
        synchronized (this) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            return this.path;
        }
    }

    @Override
    public final BufferedSource source() {
        synchronized (this) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            final SourceBuffer source = this.cachedSource;
            if (source != null) {
                return source;
            }
            // The file is opened only on first demand, inside the lock, so concurrent callers
            // share one buffer instead of each opening the file.
            final SourceBuffer buffered = Sources.buffer(this.fileSystem.source(this.path));
            this.cachedSource = buffered;
            return buffered;
        }
    }
}
