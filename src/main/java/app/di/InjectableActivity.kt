package app.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import managers.ActivityRetainer
import managers.RetainerFactory
/**
 * Base para activities com injeção: mantém o gerenciador de componentes e devolve ao
 * ViewModel retido os extras de criação da activity.
 */
abstract class InjectableActivity : BaseActivity, dagger.hilt.internal.GeneratedComponentManager<Any> {

    constructor() : super() {
        // Registered in the constructor so injection runs as soon as a context becomes available.
        addOnContextAvailableListener(ActivityInjector(this))
    }

    @Volatile
    var componentManagerHolder: dagger.hilt.android.internal.managers.ActivityComponentManager? = null

    val lock = Any()

    var viewModelRetainer: extras.ExtrasHolder? = null

    var injected: Boolean = false

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    fun getComponentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager {
        if (componentManagerHolder == null) {
            synchronized(lock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return componentManagerHolder!!
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val params = (dagger.hilt.EntryPoints.get(this, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint::class.java) as dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint).factoryParams()
        return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory(params.viewModelKeys, defaultFactory, params.componentBuilder)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Skipped when the application is not a ComponentHolder; viewModelRetainer then stays
        // null.
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            val holder = getComponentManager().activityRetainer
            val activity = holder.storeOwner
            val provider = RetainerFactory(holder.factoryOwner)
            val viewModelProvider = androidx.lifecycle.ViewModelProvider(activity.viewModelStore, provider, activity.defaultViewModelCreationExtras)
            val kClass = ActivityRetainer.RetainedViewModel::class
            val canonicalName = kClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key matches ViewModelProvider's default key, so this resolves the same retained
            // instance a plain get would.
            val retainer = (viewModelProvider.resolveViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as ActivityRetainer.RetainedViewModel).extrasHolder
            this.viewModelRetainer = retainer
            // Only the first creation stores extras; after a configuration change the retained
            // holder keeps the earlier ones.
            if (retainer.extras == null) {
                retainer.extras = defaultViewModelCreationExtras
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        // Drop the extras on destroy so the retained holder stops holding this activity's extras.
        viewModelRetainer?.extras = null
    }
}
