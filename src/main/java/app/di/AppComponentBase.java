package app.di;

import app.chat.ui.AppComponents;

/**
 * Base of the application-level component.
 */
public abstract class AppComponentBase implements ApplicationInjector,
        AppComponents,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
