/*
 * Contract a component fulfils to fill the application object's injected fields.
 */
package app.di;

import app.solronix.GagaApplication;

public interface ApplicationInjector {

    void injectApplication(GagaApplication instance);
}
