// Stands in for the custom-layout callback of Android-PickerView (not served): the picker hands
// its inflated custom layout to this callback so the app can wire the layout's own buttons.
package listener;

import android.view.View;

public interface LayoutCallback {

    /** Called once with the inflated custom layout, before the picker is first shown. */
    void customLayout(View v);
}
