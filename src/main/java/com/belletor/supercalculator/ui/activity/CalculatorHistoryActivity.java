/*
 * Shows up to 500 saved calculations, newest first, grouped under one yyyy-MM-dd heading per day
 * in an expandable list with every group expanded. onCreate requires five views in turn and throws
 * naming the first missing one. It then queries LitePal and splits the rows into two parallel
 * lists, date headings and per-day items, which it hands to both the adapter and the child-click
 * listener. The delete button opens a confirmation dialog whose positive button is handled by
 * DialogClickListener.
 */
package com.belletor.supercalculator.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.belletor.supercalculator.bean.CalculatorHistoryItem;
import com.qb.ad.sdk.R;

import app.ui.adapter.HistoryExpandableAdapter;

import app.ui.handlers.ConsumeGroupClickListener;
import app.ui.handlers.DialogClickListener;
import app.ui.handlers.EmptyDialogClickListener;
import app.ui.handlers.HistoryChildClickListener;
import app.ui.handlers.LocalizedBaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class CalculatorHistoryActivity extends LocalizedBaseActivity
    implements View.OnClickListener {

  /**
   * Assigned in onCreate when the list is filled, and null before that.
   */
  public HistoryExpandableAdapter adapter;
  public static final int DEFAULT_INDEX = 0;

  @Override public void onClick(View v) {

    switch (v.getId()) {
      case R.id.backBtn:
        finish();
        break;

      case R.id.deleteBtn:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_message)
            .setTitle(R.string.dialog_title);
        builder.setPositiveButton(R.string.ok, new DialogClickListener(this));
        builder.setNegativeButton(R.string.cancel, EmptyDialogClickListener.INSTANCE);
        AlertDialog dialog = builder.create();
        // AlertDialog only returns its buttons once shown, so the coloring below must come after
        // show().
        dialog.show();
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positive.setTextColor(Color.RED);
        negative.setTextColor(Color.RED);
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View inflate = getLayoutInflater().inflate(R.layout.activity_history, null, false);
    int id = R.id.backBtn;

    ImageButton backBtn = ViewBindings.findChildViewById(inflate, id);

    if (backBtn != null) {
      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(inflate, id);

      if (deleteBtn != null) {
        id = android.R.id.empty;
        ImageView imageView = ViewBindings.findChildViewById(inflate, id);

        if (imageView != null) {
          id = R.id.expand_list;
          ExpandableListView listView = ViewBindings.findChildViewById(inflate, id);

          if (listView != null) {
            id = R.id.titleTextView;

            // The title view is only required to exist and is not kept.
            if (ViewBindings.findChildViewById(inflate, id) != null) {
              setContentView((LinearLayout) inflate);
              applyStatusBarStyle();
              backBtn.setOnClickListener(this);
              deleteBtn.setOnClickListener(this);

              // The "id > ?" condition with "0" matches every saved row with a positive id. Rows
              // come newest first by expressionTime and are capped at 500.
              List<CalculatorHistoryItem> all = LitePal.where("id > ?", "0")
                  .order("expressionTime" + " " + "desc")
                  .limit(500)
                  .find(CalculatorHistoryItem.class);

              ArrayList<String> dateList = new ArrayList<>();
              ArrayList<List<CalculatorHistoryItem>> allList = new ArrayList<>();
              ArrayList<CalculatorHistoryItem> dayList = new ArrayList<>();

              // group the items by day, one child list per date
              int n = all.size();
              // Because rows arrive sorted by time, items of one day are adjacent, and the first
              // new date closes the previous day's list. Example: for days A, A, B, the loop adds
              // [a1, a2] when B appears. On the last item it adds [b1], because two dates exist,
              // giving two groups.
              for (int i = 0; i < n; ++i) {
                CalculatorHistoryItem entity = all.get(i);

                long time = entity.getExpressionTime();

                // The group key names the year too, so one day of different years is not merged.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                // The date is formatted in the device's default time zone, so grouping follows the
                // local calendar day.
                String format = dateFormat.format(new Date(time));

                if (!dateList.contains(format)) {
                  // Skips the initial empty list, which exists before the first date is seen.
                  if (dayList.size() != 0) {
                    allList.add(dayList);
                  }

                  dateList.add(format);
                  dayList = new ArrayList<>();
                  dayList.add(entity);
                } else {
                  dayList.add(entity);
                }

                // The last item closes the final open day list, since no later date change will;
                // a single date's list is added after the loop instead.
                if (i == all.size() - 1 && dateList.size() != 1) {
                  allList.add(dayList);
                }
              }

              // With one date, the in-loop close was skipped, so its list is added here. With no
              // rows both lists stay empty and the adapter has no groups.
              if (dateList.size() == 1) {
                allList.add(dayList);
              }

              // Group i shows dateList.get(i) as its heading and allList.get(i) as its children,
              // so the two lists must stay the same length and order.
              listView.setAdapter(adapter = new HistoryExpandableAdapter(dateList, allList));

              for (int j = 0; j < adapter.getGroupCount(); j++) {
                listView.expandGroup(j);
              }

              listView.setOnGroupClickListener(ConsumeGroupClickListener.INSTANCE);

              // The listener receives the same allList, so the group and child positions it gets
              // index directly into it.
              listView.setOnChildClickListener(new HistoryChildClickListener(this, allList));

              // The image replaces the list whenever the adapter has no groups, for example when
              // there is no history.
              listView.setEmptyView(imageView);
              return;
            }
          }
        }
      }
    }

    // Reached only when a required view is missing; id names the first one not found.
    throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
  }
}
