/*
 * Holds a MediaRecorder, its output file and a start time for a recording that the caller sets up.
 * release tears these down in the order stop, release, delete, and leaves both fields null.
 */
package app.chat.ui;

import android.media.MediaRecorder;

import android.content.Context;
import runtime2.UnitValue;

import java.io.File;

public final class AudioRecorderHolder {
    public final Context scope;
    public MediaRecorder recorder;
    public File outputFile;
    public long startTimeMillis;

    public AudioRecorderHolder(Context scope) {
        this.scope = scope;
    }

    // Stops and releases the recorder, then deletes its output file; a failure in any step is swallowed.
    public final void release() {
        MediaRecorder recorder = this.recorder;
        if (recorder == null) {
            return;
        }
        // The field is cleared before stopping, so a second call to release returns at the null
        // check and never touches the same recorder again.
        this.recorder = null;
        try {
            recorder.stop();
            UnitValue unit = UnitValue.INSTANCE;
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
        // Each step has its own try, so a stop that throws, for example on a recorder that never
        // started, still lets release and the file delete run.
        try {
            recorder.release();
            UnitValue unit = UnitValue.INSTANCE;
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
        try {
            File outFile = this.outputFile;
            if (outFile != null) {
                outFile.delete();
            }
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
        // outputFile is cleared even when delete throws or returns false.
        this.outputFile = null;
    }
}
