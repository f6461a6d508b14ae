// Stand-in for Android-PickerView's (com.bigkoo.pickerview) options callback: the chosen index of each column and the confirm button.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
