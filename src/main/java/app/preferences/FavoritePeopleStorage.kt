/*
 * Declares the app's preferences DataStore on Context, stored under the name gaga_favorite_people
 * and holding favourite-people sets.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.favoritePeopleStore: DataStore<Preferences> by preferencesDataStore(
    name = "gaga_favorite_people",
)
