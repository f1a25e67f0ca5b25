package groups

import kotlinx.coroutines.flow.update

// The draft field setters the create screen binds (PrivacySettingHandler, AmountOrPrivacyHandler).
internal fun CreateGroupViewModel.onNameChange(name: String) = state.update { it.copy(name = name) }

internal fun CreateGroupViewModel.onDescriptionChange(description: String) = state.update { it.copy(description = description) }
