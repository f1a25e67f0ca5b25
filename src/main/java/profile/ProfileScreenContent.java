/*
 * Content lambda that renders the whole profile screen by handing each captured callback, the
 * flag, the two helper objects and the ProfileViewModel to ProfileScreenKt.ProfileScreen. The
 * field names do not describe the roles of what they hold. What matters is that invoke passes them
 * in exactly the constructor's order, so adding or moving a parameter needs the same change in
 * both places.
 */
package profile;

import E0.k_2;
import picker.MediaResultHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.solronix.navigation.ActiveCallRouteNavigator;

public final class ProfileScreenContent implements Function2 {
    public final Function0 changePhotoVisibility;
    public final Function0 editPrivacy;
    public final Function0 editProfile;
    public final MediaResultHandler enablePrivacy;
    public final Function0 following;
    public final Function0 getGroupData;
    public final ActiveCallRouteNavigator getMyGroupData;
    public final Function1 loadMyGroups;
    public final Function0 removeFriend;
    public final Function0 sendFriendRequest;
    public final Function0 setGroupStatus;
    public final Function0 showPrivacyOptions;
    public final Function0 showReplyGroupData;
    public final Function0 updateActive;
    public final boolean updateKeyword;
    public final Function0 value;
    public final ProfileViewModel viewModel;

    /**
     * Each argument goes into one field in turn, from function0 into changePhotoVisibility through
     * function012 into removeFriend, with the ProfileViewModel last.
     */
    public ProfileScreenContent(Function0 function0, boolean z9, MediaResultHandler localLifecycleOwnerKt, ActiveCallRouteNavigator activeCallRouteNavigator, Function0 function02, Function0 function03, Function1 function1, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, ProfileViewModel profileViewModel, int i) {
        this.changePhotoVisibility = function0;
        this.updateKeyword = z9;
        this.enablePrivacy = localLifecycleOwnerKt;
        this.getMyGroupData = activeCallRouteNavigator;
        this.updateActive = function02;
        this.sendFriendRequest = function03;
        this.loadMyGroups = function1;
        this.editProfile = function04;
        this.editPrivacy = function05;
        this.setGroupStatus = function06;
        this.following = function07;
        this.value = function08;
        this.getGroupData = function09;
        this.showReplyGroupData = function010;
        this.showPrivacyOptions = function011;
        this.removeFriend = function012;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and discarded, and ProfileScreen always receives
        // a2_2.o(1) rather than anything derived from that argument.
        ProfileScreenKt.ProfileScreen(this.changePhotoVisibility, this.updateKeyword, this.enablePrivacy, this.getMyGroupData, this.updateActive, this.sendFriendRequest, this.loadMyGroups, this.editProfile, this.editPrivacy, this.setGroupStatus, this.following, this.value, this.getGroupData, this.showReplyGroupData, this.showPrivacyOptions, this.removeFriend, this.viewModel, composer, A0.a2_2.o(1));
        return Unit.INSTANCE;
    }
}
