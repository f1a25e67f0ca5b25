package providers;

import functions.Function0;

import app.solronix.core.model.BlockState;

import enums.EnumSerializers;

import app.ui.platform.IoDispatcher;

import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.http.CookieDateParser;

import java.lang.annotation.Annotation;

import states.MutableStates;

public final class BlockStateSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public BlockStateSupplier(int variant) {
        this.variant = variant;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Every variant other than 0, 1 and 2, including negatives, takes the default branch
        // instead of being rejected.
        switch (this.variant) {
            case 0:
                // The three wire names pair with BlockState.values() by index, with one null
                // annotation slot per constant.
                return EnumSerializers.createAnnotated("app.solronix.core.model.BlockState", BlockState.values(), new String[]{"blocked", "muted", "restricted"}, new Annotation[][]{null, null, null});
            case 1:
                // Each call builds a new state starting as false.
                return MutableStates.create(Boolean.FALSE, IoDispatcher.dispatcher);
            case 2:
                return ClientPluginInstance.f();
            default:
                return CookieDateParser.g();
        }
    }
}
