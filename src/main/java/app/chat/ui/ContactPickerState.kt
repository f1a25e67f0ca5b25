package app.chat.ui

/** The contact picker's close (LoginAction kind 1 runs [onClose] once the picker flag is false). */
class ContactPickerState(val onClose: () -> Unit)
