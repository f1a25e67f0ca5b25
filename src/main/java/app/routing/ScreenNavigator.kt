package app.routing

/** The screens the home top bar's menu opens (app/chat/ui2/ChatScaffoldContent's ChatMenuItems): a new chat and the user's own QR code. */
class ScreenNavigator(val openNewChat: () -> Unit, val openMyQr: () -> Unit)
