package app.preferences

import kotlinx.coroutines.flow.Flow

/**
 * Settings-center store: boolean flags ("t_" keys) and string choices ("c_" keys) by name.
 */
interface ExpandedSettings {
    fun observeAll(): Flow<Map<String, Boolean>>

    suspend fun setFlag(key: String, enabled: Boolean)

    suspend fun setChoice(key: String, value: String)
}
