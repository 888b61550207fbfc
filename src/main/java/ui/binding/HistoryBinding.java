/*
 * Keeps a back button, a RelativeLayout, an input EditText, three TextViews and a ListView under
 * one LinearLayout root; the constructor stores them all and does no lookup of its own.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the unit detail screen: the input field, the base unit's title and symbol, and the list.
 */
public final class HistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RelativeLayout baseLayout;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView unitSymbolView;

    @NonNull
    public final TextView unitTitleView;

    @NonNull
    public final ListView listView;

    /**
     * Fields get names other than their parameters: historySearchLayout becomes baseLayout,
     * etSearch becomes inputEdit, tvEmpty becomes titleView, tvHistoryCount becomes unitSymbolView
     * and tvHistoryTitle becomes unitTitleView. Keep this pairing in mind when passing views in.
     */
    public HistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull RelativeLayout historySearchLayout, @NonNull EditText etSearch,
            @NonNull TextView tvEmpty, @NonNull TextView tvHistoryCount,
            @NonNull TextView tvHistoryTitle, @NonNull ListView lvHistory) {
        this.rootView = rootView;
        this.backButton = btnBack;
        this.baseLayout = historySearchLayout;
        this.inputEdit = etSearch;
        this.titleView = tvEmpty;
        this.unitSymbolView = tvHistoryCount;
        this.unitTitleView = tvHistoryTitle;
        this.listView = lvHistory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
