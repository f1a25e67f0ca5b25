package app.preferences

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

// Its own DataStore, so that UseGlobalBackgroundContinuation can save it inside an edit of the settings.
private val Context.backgroundPhotoDataStore by preferencesDataStore(name = "chat_background_photo")

/** The app-wide chat background photo: the kept copy of a picked photo and the chats that draw it. */
class BackgroundPhotoStore(private val context: Context) {
    private val photoKey = stringPreferencesKey("photo")
    private val chatsKey = stringSetPreferencesKey("chats")

    /** The kept photo's file URI; null while none is kept. */
    suspend fun read(): String? = context.backgroundPhotoDataStore.data.first()[photoKey]

    /** Copies [picked] into the app's files (the picker's grant ends with it) in place of the photo kept before. */
    suspend fun keep(picked: Uri) {
        val file = withContext(Dispatchers.IO) {
            val copy = File(context.filesDir, "chat-background-${System.currentTimeMillis()}")
            context.contentResolver.openInputStream(picked)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            read()?.let { Uri.parse(it).path }?.let(::File)?.takeIf { it != copy }?.delete()
            copy
        }
        context.backgroundPhotoDataStore.edit { it[photoKey] = Uri.fromFile(file).toString() }
    }

    suspend fun save(uri: String, conversationIds: List<String>) {
        context.backgroundPhotoDataStore.edit {
            it[photoKey] = uri
            it[chatsKey] = conversationIds.toSet()
        }
    }

    /** Chat [conversationId] no longer draws the photo (a colour or the default was chosen there). */
    suspend fun drop(conversationId: String) {
        context.backgroundPhotoDataStore.edit { it[chatsKey] = it[chatsKey].orEmpty() - conversationId }
    }

    /** The photo chat [conversationId] draws behind its messages; null: its colour shows. */
    fun photoFor(conversationId: String): Flow<String?> =
        context.backgroundPhotoDataStore.data.map { if (conversationId in it[chatsKey].orEmpty()) it[photoKey] else null }
}

val SettingsPreferences.dataStore get() = BackgroundPhotoStore(context)

/** Keeps [uri] as the app-wide background photo, drawn in the chats of [appliedConversationIds]. */
suspend fun SettingsPreferences.saveGlobalBackground(uri: String, appliedConversationIds: List<String>) =
    dataStore.save(uri, appliedConversationIds)
