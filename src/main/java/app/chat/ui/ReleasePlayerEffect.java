package app.chat.ui;

import E0.DisposableEffectResult;

public final class ReleasePlayerEffect implements DisposableEffectResult {
    public final VoicePlayer voicePlayer;

    public ReleasePlayerEffect(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    @Override
    public final void dispose() {
        VoicePlayer voicePlayer = this.voicePlayer;
        voicePlayer.stop();
        t9.J_2.c(voicePlayer.scope, null);
    }
}
