/*
 * Groups the views of a display screen: a back button, a title, a main MarqueeTextView, a nested
 * KeypadTableBinding for key input, and three result rows. Each result row is made of a
 * RelativeLayout box, a TextView label and a MarqueeTextView value. The constructor only stores
 * what it is given, so the caller owns finding the views and building the keypad binding first.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belletor.supercalculator.widget.MarqueeTextView;

public final class DisplayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView baseTitleView;

    @NonNull
    public final MarqueeTextView mainDisplay;

    /**
     * A whole binding rather than a single view; its own getRoot() gives the keypad's TableLayout.
     */
    @NonNull
    public final KeypadTableBinding keypadBinding;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final TextView firstRowLabel;

    @NonNull
    public final MarqueeTextView firstRowDisplay;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final TextView secondRowLabel;

    @NonNull
    public final MarqueeTextView secondRowDisplay;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final TextView thirdRowLabel;

    @NonNull
    public final MarqueeTextView thirdRowDisplay;

    /**
     * Parameter order and field names differ. result1Box, result1Label and result1Value fill the
     * first row, and the result2 views fill the second. The three suggestion views after
     * suggestionLabel fill the third row. ibMenu becomes backButton and history becomes
     * baseTitleView.
     */
    public DisplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibMenu,
            @NonNull RelativeLayout llAdvice, @NonNull TextView history,
            @NonNull MarqueeTextView mainDisplay, @NonNull KeypadTableBinding numpadTable,
            @NonNull RelativeLayout result1Box, @NonNull TextView result1Label,
            @NonNull MarqueeTextView result1Value, @NonNull RelativeLayout result2Box,
            @NonNull TextView result2Label, @NonNull MarqueeTextView result2Value,
            @NonNull TextView suggestionLabel,
            @NonNull RelativeLayout suggestionLayout,
            @NonNull TextView suggestionTitle,
            @NonNull MarqueeTextView suggestionValue) {
        this.rootView = rootView;
        this.backButton = ibMenu;
        this.baseTitleView = history;
        this.mainDisplay = mainDisplay;
        this.keypadBinding = numpadTable;
        this.firstRow = result1Box;
        this.firstRowLabel = result1Label;
        this.firstRowDisplay = result1Value;
        this.secondRow = result2Box;
        this.secondRowLabel = result2Label;
        this.secondRowDisplay = result2Value;
        this.thirdRow = suggestionLayout;
        this.thirdRowLabel = suggestionTitle;
        this.thirdRowDisplay = suggestionValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
