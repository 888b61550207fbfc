/*
 * Handles taps on category cells by reading the handler stored in the adapter's listener field and
 * starting a screen from the fragment that owns the adapter. In the toolbox case, the category ID
 * picks one of five built-in activities. ID 5 instead launches a separately installed app, and
 * sends the user to the market when that app is missing. In the other case, every category opens
 * UnitDetailActivity with its name and ID as extras. Each listener is tied to one category when it
 * is created.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belletor.supercalculator.bean.Category;
import com.belletor.supercalculator.ui.activity.BMIActivity;
import com.belletor.supercalculator.ui.activity.CompassActivity;
import com.belletor.supercalculator.ui.activity.HexConvertActivity;
import com.belletor.supercalculator.ui.activity.HuangLiActivity;
import com.belletor.supercalculator.ui.activity.UnitDetailActivity;
import com.belletor.supercalculator.ui.activity.UppercaseActivity;

import fragment.ToolboxFragment;
import fragment.UnitFragment;
import app.ui.handlers.DelegatingCallbackHandler;
import app.util.AppUtils;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final Category category;

    public CategoryClickListener(CategoryAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // The callback holder's type tells which fragment owns the adapter.
        DelegatingCallbackHandler handler = (DelegatingCallbackHandler) adapter.listener;
        // Type 2 means the owner is a ToolboxFragment. Every other type is cast to UnitFragment.
        switch (handler.type) {
            case 2:
                {
                    Fragment fragment = (ToolboxFragment) handler.owner;
                    Intent intent;
                    // IDs map to screens in order: for example, a category with ID 3 opens
                    // UppercaseActivity and ID 0 opens BMIActivity.
                    if (category.getID() == 0) {
                        intent = new Intent(fragment.getActivity(), BMIActivity.class);
                    } else if (category.getID() == 1) {
                        intent = new Intent(fragment.getActivity(), HexConvertActivity.class);
                    } else if (category.getID() == 2) {
                        intent = new Intent(fragment.getActivity(), CompassActivity.class);
                    } else if (category.getID() == 3) {
                        intent = new Intent(fragment.getActivity(), UppercaseActivity.class);
                    } else if (category.getID() == 4) {
                        intent = new Intent(fragment.getActivity(), HuangLiActivity.class);
                    } else {
                        // Any ID other than 0 through 5 leaves the switch here without building an
                        // intent, so the tap does nothing.
                        if (category.getID() != 5) {
                            break;
                        }
                        // For ID 5 the target is a separate app. If it is not installed, the
                        // market page for that package opens instead and nothing is started from
                        // this fragment.
                        if (!AppUtils.isPackageInstalled(fragment.requireActivity(), "com.zhima.currency")) {
                            AppUtils.openMarket(fragment.getActivity(), "com.zhima.currency", "");
                            break;
                        }
                        intent = fragment.requireActivity().getPackageManager()
                                .getLaunchIntentForPackage("com.zhima.currency");
                    }
                    fragment.startActivity(intent);
                    break;
                }
            default:
                {
                    Fragment fragment = (UnitFragment) handler.owner;
                    Intent intent = new Intent(fragment.getActivity(), UnitDetailActivity.class);
                    // The unit screen receives the category's display name under "title" and its
                    // numeric ID under "id".
                    intent.putExtra("title", category.getName());
                    intent.putExtra("id", category.getID());
                    fragment.startActivity(intent);
                    break;
                }
        }
    }
}
