// Stand-in for Android-PickerView's (com.bigkoo.pickerview) OptionsPickerView: a bottom dialog with one NumberPicker per option list and 取消/确定; 确定 reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int textSizeSp;
    private final boolean outSideCancelable;
    private final int bgColor;
    private final int[] selected;
    private List<List<T>> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int textSizeSp,
                             boolean outSideCancelable, int bgColor, int[] selected) {
        this.context = context;
        this.listener = listener;
        this.textSizeSp = textSizeSp;
        this.outSideCancelable = outSideCancelable;
        this.bgColor = bgColor;
        this.selected = selected.clone();
    }

    /** Independent option lists; a null list has no column. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        options = Arrays.asList(options1, options2, options3);
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        bar.addView(cancel, half);
        bar.addView(confirm, half);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        NumberPicker[] pickers = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            List<T> list = options == null ? null : options.get(i);
            if (list == null || list.isEmpty()) {
                continue;
            }
            String[] names = new String[list.size()];
            for (int j = 0; j < names.length; j++) {
                names[j] = String.valueOf(list.get(j));
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDisplayedValues(names);
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setValue(Math.max(0, Math.min(selected[i], names.length - 1)));
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from API 29, so on older devices the size from
            // setContentTextSize is ignored, whereas Android-PickerView's wheels apply it on every
            // API level.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        root.addView(columns);

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            int[] chosen = new int[3];
            for (int i = 0; i < 3; i++) {
                chosen[i] = pickers[i] == null ? 0 : pickers[i].getValue();
            }
            dialog.dismiss();
            listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], v);
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
