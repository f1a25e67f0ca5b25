/*
 * Provider that builds a new BackendClient on every get call, from the held Context plus a new
 * CoroutineLauncher and FlowUtilsKt(9).
 */
package transport.backend;

import android.content.Context;


import inject.InstanceHolder;
import inject.ValueProvider;

import ui.text.font.FlowUtilsKt;
import app.media.loader.CoroutineLauncher;

public final class BackendFactory implements ValueProvider {
    public final InstanceHolder contextProvider;

    public BackendFactory(InstanceHolder contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The holder's instance is cast to Context at call time, so a wrong type fails here.
        return new BackendClient((Context) contextProvider.instance, new CoroutineLauncher(), new FlowUtilsKt(9));
    }
}
