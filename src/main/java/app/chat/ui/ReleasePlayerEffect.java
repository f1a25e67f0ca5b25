/*
 * Releases a voice player when its effect leaves composition. Playback is stopped first, then the
 * player's coroutine scope is cancelled, which ends any jobs started in it.
 */
package app.chat.ui;

import androidx.compose.runtime.DisposableEffectResult;


public final class ReleasePlayerEffect implements DisposableEffectResult {
    public final VoicePlayer voicePlayer;

    public ReleasePlayerEffect(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    @Override
    public final void dispose() {
        VoicePlayer voicePlayer = this.voicePlayer;
        voicePlayer.stop();
        kotlinx.coroutines.CoroutineScopeKt.cancel(voicePlayer.scope, null);
    }
}
