/*
 * Hilt-style base activity that lazily builds one ActivityComponentManager, serves its generated
 * component, and wraps the default ViewModel factory. In onCreate, when the application is itself
 * a component manager, it takes the manager's saved-state handle holder and supplies creation
 * extras if the holder is invalid; onDestroy clears that holder.
 */
package app.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity as BaseActivity
/**
 * Base para activities com injeção: mantém o gerenciador de componentes e devolve ao
 * ViewModel retido os extras de criação da activity.
 */
abstract class InjectableActivity : BaseActivity, dagger.hilt.internal.GeneratedComponentManager<Any> {

    constructor() : super() {
        addOnContextAvailableListener(ActivityInjector(this))
    }

    /**
     * Volatile so the unlocked null check in getComponentManager sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManagerHolder: dagger.hilt.android.internal.managers.ActivityComponentManager? = null

    val lock = Any()

    var viewModelRetainer: dagger.hilt.android.internal.managers.SavedStateHandleHolder? = null

    @JvmField var injected: Boolean = false

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    fun getComponentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager {
        if (componentManagerHolder == null) {
            synchronized(lock) {
                // Rechecked under the lock so two racing callers build only one manager.
                if (componentManagerHolder == null) {
                    componentManagerHolder = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return componentManagerHolder!!
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            val retainer = getComponentManager().savedStateHandleHolder
            this.viewModelRetainer = retainer
            // Extras are set only while the holder is invalid, so a valid holder keeps the extras
            // it already has.
            if (retainer.isInvalid) {
                retainer.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        viewModelRetainer?.clear()
    }
}
