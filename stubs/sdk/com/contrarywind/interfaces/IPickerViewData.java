// Stand-in for Android-PickerView's wheel view (com.contrarywind.interfaces.IPickerViewData), not served on
// Maven Central: an item that a picker column shows by the text it gives.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
