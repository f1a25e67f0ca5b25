/*
 * Defines a session that a Factory builds from an input handle, a Looper, a Callback2 and
 * Settings2. Callers start it, queue input and poll status. The session reports errors, positions
 * and states through Callback2, and asks it for a SampleSink for each track format.
 */
package app.media;

import android.os.Looper;

import collections.Mapping;
import formats.TrackFormat;

public interface Session {
    public static final class Settings2 {
        public final boolean enabled;
        public final int mode;

        /**
         * The constructor takes mode before enabled.
         */
        public Settings2(int mode, boolean enabled) {
            this.mode = mode;
            this.enabled = enabled;
        }
    }

    public interface Callback2 {
        void onError(FriendRequestRenderer error);
        /**
         * May fail with FriendRequestRenderer, the same type passed to onError.
         */
        SampleSink getOutput(TrackFormat request) throws FriendRequestRenderer;
        boolean handleEvent(int event, TrackFormat request);
        void onPosition(long position);
        void onState(int state);
    }

    public interface Factory {
        Session createSession(CloseStatusHelper inputHandle, Looper looper, Callback2 callback, Settings2 settings);
    }

    void release();

    void start();

    int queueInput(GroupRepository2 audioInfo);

    Mapping<Integer, String> pollStatus();
}
