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
 * View references for the history screen: search field, list, and the count and empty-state texts.
 */
public final class HistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final RelativeLayout historySearchLayout;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvHistoryCount;

    @NonNull
    public final TextView tvHistoryTitle;

    @NonNull
    public final ListView lvHistory;

    /**
     * tvEmpty, tvHistoryCount and tvHistoryTitle share a type, so the arguments must follow this
     * parameter order or they bind the wrong views.
     */
    public HistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull RelativeLayout historySearchLayout, @NonNull EditText etSearch,
            @NonNull TextView tvEmpty, @NonNull TextView tvHistoryCount,
            @NonNull TextView tvHistoryTitle, @NonNull ListView lvHistory) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.historySearchLayout = historySearchLayout;
        this.etSearch = etSearch;
        this.tvEmpty = tvEmpty;
        this.tvHistoryCount = tvHistoryCount;
        this.tvHistoryTitle = tvHistoryTitle;
        this.lvHistory = lvHistory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
