/*
 * Forwards a switch's new boolean to SettingsCenterViewModel.setToggle under a key picked by
 * index: 0 for chats.linkPreviews, anything else for network.retryUploads.
 */
package app.settings;

/**
 * Toggle listener for chat settings: link previews, retry uploads.
 */
public final class ChatPreviewToggleListener implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final SettingsCenterViewModel settingsViewModel;

    public ChatPreviewToggleListener(SettingsCenterViewModel settingsViewModel, int index) {
        this.index = index;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null or non-Boolean argument throws here, before any key is written.
        boolean checked = (boolean) arg;

        // Index 1 and index 7 both land in default, so only 0 selects link previews.
        switch (index) {
            case 0:
                settingsViewModel.setToggle("chats.linkPreviews", checked);
                break;
            default:
                settingsViewModel.setToggle("network.retryUploads", checked);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
