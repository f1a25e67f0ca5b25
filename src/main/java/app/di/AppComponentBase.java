package app.di;

import app.chat.ui.AppComponents;

/**
 * Base of the application-level component.
 */
public abstract class AppComponentBase implements ApplicationInjector,
        AppComponents,
        x8.c_2.a_2,
        x8.e_2.a_2,
        A8.a_2 {
}
