package app.chat.ui;


public final class ReleasePlayerEffect implements androidx.compose.runtime.DisposableEffectResult {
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
