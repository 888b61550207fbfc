// Stands in for the time-select callback of Android-PickerView (not served): the picker hands the
// confirmed date to this callback.
package listener;

import android.view.View;

import java.util.Date;

public interface TimeSelectListener {

    /** The date chosen on the wheels; v is the picker's custom layout. */
    void onTimeSelect(Date date, View v);
}
