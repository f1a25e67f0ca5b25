/*
 * Helpers that give an EditorInfo the text around the cursor, plus a setter for stylus
 * handwriting. On API 30 and later the platform surrounding-text setter is used. On older versions
 * the text, selection head and selection end go into the extras bundle under androidx keys. There,
 * password-like input types get no text, a bad selection clears the values, and text over 2048
 * chars is cut to a window around the selection.
 */
package app.ime;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {

    public static final class StylusHandwritingApi {
        /**
         * Calls a platform method that only exists on recent API levels, so callers must check the
         * version first.
         */
        public static void setHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
            editorInfo.setStylusHandwritingEnabled(enabled);
        }
    }

    public static final class SurroundingTextApi30 {
        public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
            // The 0 is the start offset, telling the platform the given text begins at the start
            // of the editor content.
            editorInfo.setInitialSurroundingSubText(charSequence, 0);
        }
    }

    public static void putSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        // Existing extras are kept; only these three keys are written.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // A null text is stored as null. Otherwise the text is copied into a
        // SpannableStringBuilder, so later edits to the caller's text do not change the stored
        // value.
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequence == null ? null : new SpannableStringBuilder(charSequence));
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 30) {
            SurroundingTextApi30.setSurroundingSubText(editorInfo, charSequence);
            return;
        }
        // Throws NullPointerException for null text on the pre-30 path before any other work.
        charSequence.getClass();
        if (Build.VERSION.SDK_INT >= 30) {
            SurroundingTextApi30.setSurroundingSubText(editorInfo, charSequence);
            return;
        }
        int selStart = editorInfo.initialSelStart;
        int selEnd = editorInfo.initialSelEnd;
        // The ends are ordered so start is the smaller one; for example, a reversed selection
        // 10..4 becomes 4..10.
        int start = selStart > selEnd ? selEnd : selStart;
        if (selStart > selEnd) {
            selEnd = selStart;
        }
        int length = charSequence.length();
        // An out-of-range selection stores no text and a 0..0 selection instead of throwing.
        if (start < 0 || selEnd > length) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        // Text of password fields is never exposed
        int inputClass = editorInfo.inputType & 4095;
        if (inputClass == 129 || inputClass == 225 || inputClass == 18) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        if (length <= 2048) {
            putSurroundingText(editorInfo, charSequence, start, selEnd);
            return;
        }
        // Keep at most 2048 chars around the selection; long selections are dropped
        int selectionLength = selEnd - start;
        if (selectionLength > 1024) {
            selectionLength = 0;
        }
        int textAfter = charSequence.length() - selEnd;
        int budget = 2048 - selectionLength;
        // Up to 80% of the budget goes before the selection, and room left unused after it flows
        // back before it. Example: length 5000, selection 3000..3100 gives budget 1948, 390 chars
        // after and 1558 before. The window starts at 1442 and is exactly 2048 long.
        int afterCount = Math.min(textAfter, budget - Math.min(start, (int) (budget * 0.8d)));
        int beforeCount = Math.min(start, budget - afterCount);
        int from = start - beforeCount;
        // If the window would begin on the second half of a surrogate pair, that half is dropped
        // so no broken character is sent.
        if (Character.isLowSurrogate(charSequence.charAt(from))) {
            from++;
            beforeCount--;
        }
        // Likewise a first surrogate half at the window's last position is dropped from the text
        // after.
        if (Character.isHighSurrogate(charSequence.charAt((selEnd + afterCount) - 1))) {
            afterCount--;
        }
        // When the selection was dropped, the text before and after it is joined directly, so the
        // stored selection is empty at the join point.
        CharSequence concat = selectionLength != selEnd - start ? TextUtils.concat(charSequence.subSequence(from, from + beforeCount), charSequence.subSequence(selEnd, afterCount + selEnd)) : charSequence.subSequence(from, from + beforeCount + selectionLength + afterCount);
        // Offsets are relative to the trimmed text: the selection starts after beforeCount chars.
        putSurroundingText(editorInfo, concat, beforeCount, beforeCount + selectionLength);
    }
}
