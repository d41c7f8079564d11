// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces, not served
// here): an item that gives its own text in the picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
