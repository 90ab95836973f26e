// Stand-in for the APICloud date/time picker callback holder (com.uzmap.pkg.uzcore.external.PickerCallbackHost).
package com.uzmap.pkg.uzcore.external;

public class PickerCallbackHost {

    public interface PickerListener {
        void onPicked(int year, int month, int day, int hour, int minute);
    }
}
