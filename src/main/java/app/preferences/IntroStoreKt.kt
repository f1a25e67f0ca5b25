/*
 * Sets the JVM facade class name and adds a Context-scoped preferences DataStore property.
 */
@file:JvmName("IntroStoreKt")
package app.preferences

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.introDataStore by preferencesDataStore(name = "gaga_intro")
