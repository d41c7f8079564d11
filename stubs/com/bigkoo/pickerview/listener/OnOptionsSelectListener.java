// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener, not
// served here): the indexes confirmed in the three columns (0 for a column not shown) and the
// confirm button.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
