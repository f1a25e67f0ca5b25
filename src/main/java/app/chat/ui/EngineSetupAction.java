/*
 * Returns a value chosen by the kind given to the constructor. Kind 1 gives an OkHttp client
 * prototype and kind 2 gives a new UnlimitedStorage store. Kind 0 and every other value return
 * Unit, so those forms act as no-op actions.
 */
package app.chat.ui;

import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.cache.storage.UnlimitedStorage;
import kotlin.Unit;

public final class EngineSetupAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public EngineSetupAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return OkHttpEngine.createClientPrototype();
            case 2:
                return UnlimitedStorage.createStore();
            default:
                return Unit.INSTANCE;
        }
    }
}
