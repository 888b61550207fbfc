/*
 * Binds a list of Category objects into grid cells. Each cell shows the category's name and icon
 * on a white rounded card with a shadow. Each cell also gets a CategoryClickListener, which reads
 * this adapter's public listener field when the cell is tapped. Views are recycled through a
 * CategoryViewHolder stored as the view's tag, so the ID lookups happen only once per inflated
 * cell. The owner must set the listener field before any tap, because the click handler casts it
 * and reads from it.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.belletor.supercalculator.bean.Category;
import com.qb.ad.sdk.R;

import shadow.ShadowDrawable;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so changes to the caller's list show up after
     * notifyDataSetChanged.
     */
    public final List<Category> categories;
    public final LayoutInflater inflater;

    public OnCategoryClickListener listener;

    public CategoryAdapter(Context ctx, List<Category> categories) {
        this.categories = categories;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are plain positions, so a given ID names a different category once the list
        // changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        if (convertView == null) {
            holder = new CategoryViewHolder();
            // With a null root, no parent layout params are applied to the inflated cell; the lint
            // warning for this is suppressed above.
            convertView = inflater.inflate(R.layout.grid_item, null);
            holder.nameText = convertView.findViewById(R.id.catTextView);
            holder.iconImage = convertView.findViewById(R.id.catImg);
            holder.itemLayout = convertView.findViewById(R.id.catItemParent);

            // Storing the holder as the tag lets the else branch reuse the same child references
            // when the grid recycles this view.
            convertView.setTag(holder);

        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        // The click listener is rebuilt on every bind, so a recycled cell always points at the
        // category now at this position.
        Category category = categories.get(position);

        holder.nameText.setText(category.getName());
        holder.iconImage.setBackgroundResource(category.getResId());
        // category on click

        holder.itemLayout.setOnClickListener(new CategoryClickListener(this, category));

        // White card background with a soft shadow, drawn in a software layer
        View itemLayout = holder.itemLayout;
        int bgColor = Color.parseColor("#ffffff");
        int shadowColor = Color.parseColor("#7ab1c9e1");
        ShadowDrawable.Builder builder = new ShadowDrawable.Builder();
        int[] bgColors = builder.bgColors;
        bgColors[0] = bgColor;
        builder.shape = ShadowDrawable.SHAPE_ROUND;
        builder.shadowColor = shadowColor;
        builder.shadowRadius = 24;
        builder.offsetX = 0;
        builder.offsetY = 1;
        ShadowDrawable shadowDrawable = new ShadowDrawable(ShadowDrawable.SHAPE_ROUND, bgColors, 1, shadowColor, 24, 0, 1, null);
        itemLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(itemLayout, shadowDrawable);

        return convertView;
    }

    public static class CategoryViewHolder {
        public TextView nameText;
        public ImageView iconImage;
        public RelativeLayout itemLayout;
    }

    public interface OnCategoryClickListener {
    }
}
