package app.chat.ui;

import app.media.FrameEncoder;

import java.io.File;
import java.util.ArrayList;

public final class TempFileCleanupTask implements Runnable {

    public final FrameEncoder encoder;

    public final File tempFile;

    public final ArrayList frames;

    public TempFileCleanupTask(FrameEncoder encoder, File tempFile, ArrayList frames) {
        this.encoder = encoder;
        this.tempFile = tempFile;
        this.frames = frames;
    }

    @Override
    public final void run() {
        // The encoder is released first, then the frame bitmaps are recycled, then the temp file
        // is removed. The result of delete is ignored.
        this.encoder.release();
        VideoFrameRenderer.RenderFramesContinuation.recycleBitmaps(this.frames);
        this.tempFile.delete();
    }
}
