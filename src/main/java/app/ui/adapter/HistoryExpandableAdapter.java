/*
 * Feeds an ExpandableListView with calculator history. Each group row shows a heading string, and
 * each child row shows one stored expression and its result. Counts and items are read straight
 * from the two lists on every call. The caller therefore changes them in place, or replaces the
 * fields, and then notifies the list. Group and child views are recycled through holder objects
 * kept in each view's tag.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belletor.supercalculator.bean.CalculatorHistoryItem;
import com.qb.ad.sdk.R;

import java.util.List;

/**
 * groupList and childList are parallel: childList.get(i) holds the items shown under groupList.get(i).
 * Both lists must have the same length.
 */
public class HistoryExpandableAdapter extends BaseExpandableListAdapter {

    public List<String> groupList;
    public List<List<CalculatorHistoryItem>> childList;

    public HistoryExpandableAdapter(List<String> groups, List<List<CalculatorHistoryItem>> children) {
        this.groupList = groups;
        this.childList = children;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if childList is shorter than groupList, since the group index is used directly on
        // childList.
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs are child positions, so they repeat across groups: the first child of every
        // group has ID 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent and attachToRoot false applies the parent's layout params
            // without adding the view; the list attaches it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_group, parent, false);
            holder = new GroupViewHolder();
            holder.titleText = convertView.findViewById(R.id.label_group_normal);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Runs for fresh and recycled views alike, so a reused row never keeps an old heading.
        holder.titleText.setText(groupList.get(groupPosition));

        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_child, parent, false);
            holder = new ChildViewHolder();
            holder.contentText = convertView.findViewById(R.id.expressionContentTv);
            holder.resultText = convertView.findViewById(R.id.expressionResultTv);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.contentText.setText(childList.get(groupPosition).get(childPosition).getExpressionContent());
        // The result is shown with a leading equals sign: content "3+4" and result "7" display as
        // "3+4" and "=7".
        holder.resultText.setText("=" + childList.get(groupPosition).get(childPosition).getExpressionResult());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events from the list.
        return true;
    }

    public static class GroupViewHolder {
        public TextView titleText;
    }

    public static class ChildViewHolder {
        public TextView contentText;
        public TextView resultText;
    }
}
