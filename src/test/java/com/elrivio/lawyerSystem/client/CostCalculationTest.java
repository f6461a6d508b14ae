/*
 * Drives the two fee calculators on the cost-calculation screen through their own widgets and
 * checks the formatted results. The activity is built fresh for each test, and page finds a
 * calculator fragment's view inside it. calculate types an amount, taps the calculate button
 * between main-looper turns and reads the result text. The lawyer-fee test also changes the case
 * type through its picker dialog: find reaches the NumberPicker, confirm presses the dialog's 确定
 * button, and a criminal case then shows a fixed message instead of a fee.
 */
package com.elrivio.lawyerSystem.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrivio.lawyerSystem.client.view.act.CostCalculationActivity;
import com.elrivio.lawyerSystem.client.view.frg.LawsuitCostCalculationFragment;
import com.elrivio.lawyerSystem.client.view.frg.LawyerCostCalculationFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CostCalculationTest {

    /**
     * Rebuilt in setUp for every test, so typed amounts and the chosen case type never carry from
     * one test to the next.
     */
    private CostCalculationActivity activity;

    @Before
    public void setUp() {
        TestSupport.useBackend();
        activity = Robolectric.buildActivity(CostCalculationActivity.class).setup().get();
    }

    @Test
    public void lawyerFeeTabEstimatesByCaseType() {
        // J-HOME-8
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("律师费计算", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        View page = page(LawyerCostCalculationFragment.class);
        assertEquals("民事案件", HomeTest.text(page, R.id.tv_type));
        assertEquals("5000.00元", calculate(page, "60000"));
        assertEquals("大写:陆万元整", HomeTest.text(page, R.id.tv_upper_case));
        // Lets the main looper turn once after the last calculation, so the debounced click on the
        // case-type field is accepted.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Value 1 picks the second case type, which the next assertion shows as the criminal-case
        // label.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        confirm(picker.getWindow().getDecorView());
        assertEquals("刑事案件", HomeTest.text(page, R.id.tv_type));
        // For a criminal case the result field shows a fixed message instead of any computed fee,
        // whatever the amount.
        assertEquals("不适用本条例，由律师事务所统一收取", calculate(page, "300000"));
    }

    @Test
    public void lawyerFeeBands() {
        View page = page(LawyerCostCalculationFragment.class);
        // An empty amount, zero and a lone dot all show the range text instead of a computed fee.
        assertEquals("5000~30000元", calculate(page, ""));
        assertEquals("5000~30000元", calculate(page, "0"));
        assertEquals("5000~30000元", calculate(page, "."));
        // An amount of 100000 still gives only the flat 5000 base.
        assertEquals("5000.00元", calculate(page, "100000"));
        // 5000 + 200000 × 4.2%
        assertEquals("13400.00元", calculate(page, "300000"));
        // 5000 + 16800 + 20000
        assertEquals("41800.00元", calculate(page, "1000000"));
        // 41800 + 120000 + 100000
        assertEquals("261800.00元", calculate(page, "10000000"));
        // 261800 + 120000 + 300000 + 250000
        assertEquals("931800.00元", calculate(page, "100000000"));
    }

    @Test
    public void courtFeeBands() {
        // J-HOME-9: the first tab
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("诉讼费计算", tabs.getTabAt(0).getText().toString());
        View page = page(LawsuitCostCalculationFragment.class);
        // With an empty amount the court-fee result field shows a prompt rather than a fee.
        assertEquals("请输入争议金额", calculate(page, ""));
        // An amount of 8000 gives only the 50 minimum, with no proportional part added.
        assertEquals("50.00元", calculate(page, "8000"));
        // 50 + 90000 × 2.5% + 100000 × 2% + 100000 × 1.5%
        assertEquals("5800.00元", calculate(page, "300000"));
        // 50 + 2250 + 2000 + 4500 + 5000 + 500000 × 0.9%
        assertEquals("18300.00元", calculate(page, "1500000"));
        // 13800 + 9000 + 24000 + 35000 + 60000 + 10000000 × 0.5%
        assertEquals("191800.00元", calculate(page, "30000000"));
    }

    /**
     * Returns the view of the first fragment of the given class held by the activity's manager.
     * This works without selecting that fragment's tab, as long as the fragment has been added;
     * otherwise the test fails with the class's simple name.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * The first idle lets the debounced button accept this tap. The idle after the click lets the
     * click's posted work run, so tv_cost no longer shows the previous call's result when it is
     * read.
     */
    private static String calculate(View page, String amount) {
        ((EditText) page.findViewById(R.id.et_money)).setText(amount);
        // ButterKnife's debounced click takes one tap per main-looper turn.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_calculation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return HomeTest.text(page, R.id.tv_cost);
    }

    /**
     * Walks the view tree depth first and clicks every Button whose text is 確定-equal 确定. It does
     * not stop after a match, so a tree holding two such buttons would get both clicked.
     */
    private static void confirm(View root) {
        if (root instanceof Button && "确定".contentEquals(((Button) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                confirm(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first search that tests the root before its children and returns the first view of the
     * given type, or null when the tree has none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
