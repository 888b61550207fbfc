/*
 * Builds the unit conversion tab's grid. onCreateView inflates the layout and turns the two
 * parallel resource arrays into Category objects, each with its array position as its id. It hands
 * the list to a CategoryAdapter, which the GridView shows. The adapter's listener is a
 * DelegatingCallbackHandler wrapping this fragment, so cell taps reach the fragment through that
 * handler.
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
 * The unit conversion tab: a grid of the unit categories. A category's id is the index
 * UnitDetailActivity switches on, so the order of the names and icons below must match it.
 */
public class UnitFragment extends Fragment {

    /**
     * Category label strings: entry i names category id i, and ICONS must hold that category's
     * icon at the same index.
     */
    private static final int[] NAMES = {
            R.string.unit_category_length, R.string.unit_category_area, R.string.unit_category_volume,
            R.string.unit_category_weight, R.string.unit_category_temperature, R.string.unit_category_angle,
            R.string.unit_category_time, R.string.unit_category_speed, R.string.unit_category_pressure,
            R.string.unit_category_power, R.string.unit_category_energy, R.string.unit_category_density,
            R.string.unit_category_bitrate, R.string.unit_category_fuel, R.string.unit_category_electric
    };

    private static final int[] ICONS = {
            R.mipmap.unit_cat_length, R.mipmap.unit_cat_area, R.mipmap.unit_cat_volume,
            R.mipmap.unit_cat_weight, R.mipmap.unit_cat_temperature, R.mipmap.unit_cat_angle,
            R.mipmap.unit_cat_time, R.mipmap.unit_cat_speed, R.mipmap.unit_cat_pressure,
            R.mipmap.unit_cat_power, R.mipmap.unit_cat_energy, R.mipmap.unit_cat_density,
            R.mipmap.unit_cat_bitrate, R.mipmap.unit_cat_fuel, R.mipmap.unit_cat_electric
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_unit, container, false);
        GridView gridView = root.findViewById(R.id.unitGridView);

        List<Category> categories = new ArrayList<>();
        // NAMES drives the loop, so ICONS needs at least as many entries or ICONS[i] throws; with
        // fifteen names the ids run from 0 to 14.
        for (int i = 0; i < NAMES.length; i++) {
            categories.add(new Category(i, getString(NAMES[i]), ICONS[i]));
        }
        CategoryAdapter adapter = new CategoryAdapter(requireActivity(), categories);
        adapter.listener = new DelegatingCallbackHandler(this);
        gridView.setAdapter(adapter);
        return root;
    }
}
