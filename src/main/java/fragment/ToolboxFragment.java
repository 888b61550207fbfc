/*
 * Builds the toolbox grid: for each index it pairs a name string with an icon in a Category whose
 * id is that index, then hands the list to a CategoryAdapter whose listener delegates back to this
 * fragment. NAMES and ICONS are parallel arrays and must keep the same length: extra icons are
 * ignored, and an extra name throws ArrayIndexOutOfBoundsException.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belletor.supercalculator.bean.Category;
import com.qb.ad.sdk.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.CategoryAdapter;
import app.ui.handlers.DelegatingCallbackHandler;

/**
 * The toolbox tab: a grid of the tools. A tool's id is what CategoryClickListener switches on
 * (0 BMI, 1 base conversion, 2 compass, 3 uppercase amount, 4 almanac, 5 the currency app), so the
 * order of the names and icons below must match it.
 */
public class ToolboxFragment extends Fragment {

    private static final int[] NAMES = {
            R.string.tool_bmi, R.string.tool_hex_convert, R.string.tool_compass,
            R.string.tool_uppercase, R.string.tool_huangli, R.string.tool_currency
    };

    private static final int[] ICONS = {
            R.mipmap.tool_bmi, R.mipmap.tool_hex_convert, R.mipmap.tool_compass,
            R.mipmap.tool_uppercase, R.mipmap.tool_huangli, R.mipmap.tool_currency
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root is the grid itself, so the cast holds only while fragment_toolbox has
        // a GridView root.
        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_toolbox, container, false);

        List<Category> categories = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            // getString needs the fragment attached, which holds during onCreateView.
            categories.add(new Category(i, getString(NAMES[i]), ICONS[i]));
        }
        CategoryAdapter adapter = new CategoryAdapter(requireActivity(), categories);
        // The listener is set before the adapter goes on the grid, so it is in place before the
        // grid shows any cell.
        adapter.listener = new DelegatingCallbackHandler(this);
        gridView.setAdapter(adapter);
        return gridView;
    }
}
