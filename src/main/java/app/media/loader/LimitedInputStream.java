/*
 * Wraps an input stream and forwards reads, skip and close to it. Its only extra state records
 * whether a read has reached the end, so available() reports 2^30 bytes until then and zero
 * afterward.
 */
package app.media.loader;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    /**
     * 1073741824 is 2^30; any read returning -1 sets it to zero, and nothing here raises it again.
     */
    public int remaining = 1073741824;

    public LimitedInputStream(final InputStream inputStream) {
        this.wrapped = inputStream;
    }

    // Reports a large count until the wrapped stream reaches its end, then zero.
    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        final int read = this.wrapped.read();
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(final byte[] buffer) throws IOException {
        final int read = this.wrapped.read(buffer);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final long skip(final long count) throws IOException {
        // Skipping leaves remaining alone, even when it reaches the end of the wrapped stream.
        return this.wrapped.skip(count);
    }

    @Override
    public final int read(final byte[] buffer, final int offset, final int length) throws IOException {
        final int read = this.wrapped.read(buffer, offset, length);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }
}
