/*
 * Exposes four shared dependencies, each through its own getter: session storage, a network
 * monitor, settings preferences and a message repository.
 */
package app.chat.ui;

import app.solronix.storage.MessageRepository;
import app.network.NetworkMonitor;
import app.preferences.SettingsPreferences;
import app.session.SessionStorage;

public interface AppComponents {
    SessionStorage getStore();

    NetworkMonitor getClient();

    SettingsPreferences getSettings();

    MessageRepository getMedia();
}
