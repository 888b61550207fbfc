package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belletor.supercalculator.widget.MarqueeTextView;

/**
 * View references for the display. The keypad is held as a nested KeypadTableBinding rather than
 * as its separate buttons.
 */
public final class DisplayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton ibMenu;

    @NonNull
    public final TextView history;

    /**
     * The main display and each value field are MarqueeTextViews, while the labels and titles are
     * plain TextViews.
     */
    @NonNull
    public final MarqueeTextView mainDisplay;

    @NonNull
    public final KeypadTableBinding numpadTable;

    @NonNull
    public final RelativeLayout result1Box;

    @NonNull
    public final TextView result1Label;

    @NonNull
    public final MarqueeTextView result1Value;

    @NonNull
    public final RelativeLayout result2Box;

    @NonNull
    public final TextView result2Label;

    @NonNull
    public final MarqueeTextView result2Value;

    @NonNull
    public final RelativeLayout suggestionLayout;

    @NonNull
    public final TextView suggestionTitle;

    @NonNull
    public final MarqueeTextView suggestionValue;

    /**
     * Many parameters share a type (RelativeLayout, TextView, MarqueeTextView), so a swapped
     * argument compiles and binds the wrong view.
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
        this.ibMenu = ibMenu;
        this.history = history;
        this.mainDisplay = mainDisplay;
        this.numpadTable = numpadTable;
        this.result1Box = result1Box;
        this.result1Label = result1Label;
        this.result1Value = result1Value;
        this.result2Box = result2Box;
        this.result2Label = result2Label;
        this.result2Value = result2Value;
        this.suggestionLayout = suggestionLayout;
        this.suggestionTitle = suggestionTitle;
        this.suggestionValue = suggestionValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
