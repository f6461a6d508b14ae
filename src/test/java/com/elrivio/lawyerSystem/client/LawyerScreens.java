/*
 * Static helpers the lawyer-area tests share: they read and fill text views, and they launch a
 * screen from the Intent that another screen started, failing the test when that Intent is null.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Small helpers shared by the lawyer-area screen tests. */
final class LawyerScreens {

    private LawyerScreens() {
    }

    static String text(View root, int id) {
        // Casts the found view, so an id that names a non-TextView throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    static <T extends Activity> T start(Class<T> cls, Intent next) {
        // A null Intent means the previous screen started nothing, so the test fails here with a
        // plain assertion.
        assertNotNull(next);
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
