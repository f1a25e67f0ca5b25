package app.chat.ui;

import androidx.media3.transformer.Transformer;

import java.io.File;
import java.util.ArrayList;

public final class TempFileCleanupTask implements Runnable {

    public final Transformer encoder;

    public final File tempFile;

    public final ArrayList frames;

    public TempFileCleanupTask(Transformer encoder, File tempFile, ArrayList frames) {
        this.encoder = encoder;
        this.tempFile = tempFile;
        this.frames = frames;
    }

    @Override
    public final void run() {
        // The transformer is cancelled first, then the frame bitmaps are recycled, then the temp file
        // is removed. The result of delete is ignored.
        this.encoder.cancel();
        ExportVideoContinuation2Kt.recycleBitmaps(this.frames);
        this.tempFile.delete();
    }
}
