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
    public final ImageButton backButton;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final ListView listView;

    /**
     * tvEmpty, tvHistoryCount and tvHistoryTitle share a type, so the arguments must follow this
     * parameter order or they bind the wrong views.
     */
    public HistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull RelativeLayout historySearchLayout, @NonNull EditText etSearch,
            @NonNull TextView tvEmpty, @NonNull TextView tvHistoryCount,
            @NonNull TextView tvHistoryTitle, @NonNull ListView lvHistory) {
        this.rootView = rootView;
        this.backButton = btnBack;
        this.searchLayout = historySearchLayout;
        this.searchInput = etSearch;
        this.emptyView = tvEmpty;
        this.countView = tvHistoryCount;
        this.headerView = tvHistoryTitle;
        this.listView = lvHistory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
