/*
 * Property delegate that builds a Preferences DataStore on first read and returns that same
 * instance on every later read. Creation uses the stored name, corruption handler, migrations and
 * scope, with the file resolved from the application context. A volatile field plus a lock make
 * concurrent first reads create only one store.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate(
  private val name: String,
  private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
  private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
  private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
  /**
   * Volatile so a thread skipping the lock still sees a fully published store.
   */
  @Volatile private var cachedStore: DataStore<Preferences>? = null
  private val lock = Any()

  override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
    // Double-checked: the fast path skips the lock once set, and the second check inside stops a
    // waiting thread from creating a second store.
    return cachedStore ?: synchronized(lock) {
      if (cachedStore == null) {
        // Using applicationContext keeps the store from capturing whatever Context first read it;
        // later reads with other contexts get this same store.
        val app = thisRef.applicationContext
        cachedStore = PreferenceDataStoreFactory.create(
          corruptionHandler = corruptionHandler,
          migrations = produceMigrations(app),
          scope = scope,
        ) { app.preferencesDataStoreFile(name) }
      }
      cachedStore!!
    }
  }
}
