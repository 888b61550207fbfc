/*
 * Shows rows of UnitDetailItem, each with a title and a result text. A tap on a row goes to
 * UnitDetailClickListener together with the row's item and position. Rows are recycled through a
 * UnitViewHolder kept in the view's tag.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belletor.supercalculator.bean.UnitDetailItem;
import com.qb.ad.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class UnitDetailAdapter extends BaseAdapter {

    /**
     * Starts empty, so the list shows nothing until the owner fills or replaces this list and
     * notifies the adapter.
     */
    public List<UnitDetailItem> items = new ArrayList<>();
    public final LayoutInflater inflater;
    /**
     * Stays null unless the owner sets it; taps are ignored while it is null.
     */
    public UnitDetailListener listener;

    public UnitDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnitViewHolder holder;
        if (convertView == null) {
            holder = new UnitViewHolder();
            // With a null root, the row's root layout params from XML are not applied.
            convertView = inflater.inflate(R.layout.item_unit_detail, null);
            holder.titleText = convertView.findViewById(R.id.unitTitleTv);
            holder.resultText = convertView.findViewById(R.id.unitResultTv);
            holder.itemLayout = convertView.findViewById(R.id.itemLayout);

            convertView.setTag(holder);
        } else {
            holder = (UnitViewHolder) convertView.getTag();
        }

        UnitDetailItem item = items.get(position);

        holder.titleText.setText(item.getTitle());
        holder.resultText.setText(item.getResult());

        // A new listener on each bind keeps a recycled row tied to the item now at this position.
        holder.itemLayout.setOnClickListener(new UnitDetailClickListener(this, item, position));

        return convertView;
    }

    public interface UnitDetailListener {
    }

    public static class UnitViewHolder {
        public TextView titleText;
        public TextView resultText;
        public RelativeLayout itemLayout;
    }
}
