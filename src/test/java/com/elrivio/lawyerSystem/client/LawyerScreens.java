package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;


import org.robolectric.Robolectric;


import java.util.ArrayList;
import java.util.List;

/** Small helpers shared by the lawyer-area screen tests. */
final class LawyerScreens {

    private LawyerScreens() {
    }

    /** Logs the phone in as LoginActivity does: token under "authorization", user id under "user". */
    static String login(String phone) {
        LawyerServiceImp service = LawyerServiceImp.getInstance();
        SPUtils.getInstance().put("authorization", service.login(phone).blockingFirst().getData().getUsertoken());
        String user = service.getSingleMessage().blockingFirst().getUserId();
        SPUtils.getInstance().put("user", user);
        return user;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** The rows the list shows, after laying it out tall enough for all of them. */
    static List<View> rows(RecyclerView rv) {
        layout(rv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text where a user would: on it or on the nearest clickable parent. */
    static void click(View root, String text) {
        layout(root);
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static Intent waitForStart(Activity activity) {
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> cls, Intent next) {
        assertNotNull(next);
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
