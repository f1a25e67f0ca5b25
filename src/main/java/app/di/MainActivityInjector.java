/*
 * Contract for setting a MainActivity's injected fields from a component.
 */
package app.di;

import app.solronix.MainActivity;

public interface MainActivityInjector {

    void injectActivity(MainActivity instance);
}
