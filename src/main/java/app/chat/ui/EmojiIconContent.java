package app.chat.ui;

import java.util.List;

import E0.Composer;
import E0.MutableState;
import T8.Unit;
import h9.Function2;

/**
 * Emoji button icon. Its content description follows emojiPickerOpen: "Close emoji picker" while
 * open, "Open emoji picker" otherwise.
 */
public final class EmojiIconContent implements Function2 {
    public final MutableState<Boolean> emojiPickerOpen;

    public EmojiIconContent(MutableState<Boolean> emojiPickerOpen) {
        this.emojiPickerOpen = emojiPickerOpen;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            // The icon is built once and cached.
            d1.d_2 imageVector = x0.f0_2.a;
            // This slot is static and shared by every instance, so the first vector stored here is
            // reused by all later compositions.
            if (imageVector == null) {
                // Size and viewport are both 24 by 24, so the path coordinates below are in icon
                // units.
                d1.d_2.a_2 builder = new d1.d_2.a_2("Filled.EmojiEmotions", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = d1.l_2.a;
                X0.n0_2 fill = new X0.n0_2(X0.J_2.b);
                d1.e_2 path = C3.c_2.b(11.99f, 2.0f);
                path.b(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.c(0.0f, 5.52f, 4.47f, 10.0f, 9.99f, 10.0f);
                path.b(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                path.b(22.0f, 6.48f, 17.52f, 2.0f, 11.99f, 2.0f);
                path.a();
                path.h(8.5f, 8.0f);
                path.b(9.33f, 8.0f, 10.0f, 8.67f, 10.0f, 9.5f);
                path.j(9.33f, 11.0f, 8.5f, 11.0f);
                path.j(7.0f, 10.33f, 7.0f, 9.5f);
                path.j(7.67f, 8.0f, 8.5f, 8.0f);
                path.a();
                path.h(12.0f, 18.0f);
                path.c(-2.28f, 0.0f, -4.22f, -1.66f, -5.0f, -4.0f);
                path.e(10.0f);
                path.b(16.22f, 16.34f, 14.28f, 18.0f, 12.0f, 18.0f);
                path.a();
                path.h(15.5f, 11.0f);
                path.c(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                path.j(14.67f, 8.0f, 15.5f, 8.0f);
                path.j(17.0f, 8.67f, 17.0f, 9.5f);
                path.j(16.33f, 11.0f, 15.5f, 11.0f);
                path.a();
                d1.d_2.a_2.a(builder, path.a, 0, fill);
                imageVector = builder.b();
                x0.f0_2.a = imageVector;
            }
            List<CallSessionActions> list = ChatInputContent.callActions;
            // The description is recomputed on every composition, so it switches as soon as the
            // picker state changes.
            String description = this.emojiPickerOpen.getValue().booleanValue() ? "Close emoji picker" : "Open emoji picker";
            A0.H1_2.a(imageVector, description, androidx.compose.foundation.layout.g_2.l(Q0.h_2.a_2.a, 22), ((A0.P0_2) composer.L(A0.Q0_2.a_5)).s, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
