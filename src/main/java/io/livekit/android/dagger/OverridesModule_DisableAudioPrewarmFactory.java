/*
 * Supplies a Boolean on demand by asking the wrapped OverridesModule whether audio prewarm is
 * disabled. The module is asked again on every get call, so the answer is never cached.
 */
package io.livekit.android.dagger;

import dagger.internal.Factory;

public final class OverridesModule_DisableAudioPrewarmFactory implements Factory<Boolean> {
    private final OverridesModule module;

    public OverridesModule_DisableAudioPrewarmFactory(OverridesModule overridesModule) {
        this.module = overridesModule;
    }

    @Override
    public Boolean get() {
        // The primitive from the static helper is boxed so the class can meet Factory<Boolean>;
        // Boolean.valueOf returns the shared TRUE or FALSE object.
        return Boolean.valueOf(disableAudioPrewarm(this.module));
    }

    public static OverridesModule_DisableAudioPrewarmFactory create(OverridesModule overridesModule) {
        return new OverridesModule_DisableAudioPrewarmFactory(overridesModule);
    }

    public static boolean disableAudioPrewarm(OverridesModule overridesModule) {
        return overridesModule.disableAudioPrewarm();
    }
}
