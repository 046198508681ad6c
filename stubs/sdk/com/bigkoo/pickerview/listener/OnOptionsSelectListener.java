// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener), not served on
// Maven Central: called on confirm with the chosen index of each column (0 for a column not used).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
