/*
 * Shows or hides the soft keyboard for one EditText. Both methods return without effect when the
 * context, the view or the InputMethodManager is null.
 */
package com.elrivio.lawyersystem.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyBoardUtil {
    public static void hideSoftKeyboard(Context context, EditText editText) {
        if (editText == null || context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        // Hiding goes through the view's window token, so it acts on the window the EditText is
        // attached to.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Context context, EditText editText) {
        if (editText == null || context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, for example by
        // hideSoftKeyboard.
        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
