/*
 * A BMI screen that reads height and weight, computes BMI to one decimal and shows a category, a
 * standard weight and a health-risk line. Height is treated as centimetres, since it is divided by
 * 100 before squaring. The category and risk texts come from string arrays indexed by
 * calculator.getBmiLevel. onCreate must finish first, because onClick and buildTable use the
 * binding and calculator fields it sets.
 */
package com.belletor.supercalculator.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.qb.ad.sdk.R;

import display.DimenUtils;

import ui.binding.InputDialogBinding;
import ui.binding.LinearRowsBinding;

import app.ui.handlers.LocalizedBaseActivity;

import java.math.BigDecimal;

import unit.UnitConverter;

import app.util.AppUtils;

public class BMIActivity extends LocalizedBaseActivity implements View.OnClickListener {

  public InputDialogBinding binding;

  public UnitConverter calculator;

  /**
   * Fills the two table rows from resources, and the result does not depend on the current BMI.
   * For each category, each row gets a thin divider and then a 40 dp cell. Index texts go into
   * secondRow and condition texts into firstRow.
   */
  public final void buildTable() {

    // Clearing first means repeated calls, one from onCreate and one per calculation, do not stack
    // duplicate cells.
    binding.contentBinding.secondRow.removeAllViews();
    binding.contentBinding.firstRow.removeAllViews();

    // The arrays are read through calculator.context, so calculator must already be assigned, as
    // onCreate does before its first call here.
    String[] conditionArr = calculator.context.getResources().getStringArray(R.array.cn_condition_arr);
    String[] indexArr = calculator.context.getResources().getStringArray(R.array.cn_index_arr);
    // One background per category, and bgs[i] is read for each entry, so cn_condition_arr may hold
    // at most four entries.
    int[] bgs = {R.color.indicate_little_thin, R.color.indicate_normal, R.color.indicate_little_fat, R.color.indicate_fat};
    
    for (int i = 0; i < conditionArr.length; i++) {
      // getDimension returns a float in pixels, and the int cast truncates it.
      ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_0_5));
      ImageView lineView = new ImageView(this);
      lineView.setLayoutParams(lp);
      lineView.setBackgroundResource(R.color.color_bmi_table);
      binding.contentBinding.secondRow.addView(lineView);

      lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(this, 40));
      TextView datiView = new TextView(this);
      datiView.setGravity(Gravity.CENTER);
      datiView.setTextColor(getResources().getColor(R.color.color_333));
      // indexArr is read with the same index, so it needs at least as many entries as
      // conditionArr.
      datiView.setText(indexArr[i]);
      datiView.setLayoutParams(lp);
      datiView.setBackgroundResource(R.color.white);
      binding.contentBinding.secondRow.addView(datiView);

      lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_0_5));
      ImageView line2View = new ImageView(this);
      line2View.setLayoutParams(lp);
      line2View.setBackgroundResource(R.color.color_bmi_table);
      binding.contentBinding.firstRow.addView(line2View);

      lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(this, 40));
      TextView conditionView = new TextView(this);
      conditionView.setGravity(Gravity.CENTER);
      conditionView.setTextColor(getResources().getColor(R.color.white));
      conditionView.setText(conditionArr[i]);
      conditionView.setLayoutParams(lp);
      conditionView.setBackgroundResource(bgs[i]);
      binding.contentBinding.firstRow.addView(conditionView);

    }
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.backBtn:
        finish();
        break;
      case R.id.calculate_button: {

        // parseNumber turns empty or unparsable text into 0.0, which falls below the 30 and 20
        // minimums. Such input therefore gets the toast and never reaches Double.parseDouble
        // below. The accepted ranges are inclusive: height 30 to 280 and weight 20 to 500.
        if ((parseNumber(binding.inputHeight) > 280) || (parseNumber(binding.inputHeight) < 30)
            || parseNumber(binding.inputWeight) > 500 || parseNumber(binding.inputWeight) < 20) {
          AppUtils.showToast(this, getString(R.string.input_invalid_please_check));
        } else {

          String weightValue = binding.inputWeight.getText().toString();
          String heightValue = binding.inputHeight.getText().toString();
          // Both fields already parsed in the check above after the same comma-to-dot swap, so
          // these calls cannot throw.
          Double weight = Double.parseDouble(weightValue.replace(',', '.'));
          Double height = Double.parseDouble(heightValue.replace(',', '.'));
          // Multiplying by 10, rounding and dividing by 10 keeps one decimal. The cast turns
          // Math.round's long back into a double so the division is not integer division. Example:
          // weight 70 and height 175 give 70 / 1.75² = 22.857, then 228.57, rounded to 229, so the
          // shown BMI is 22.9.
          double bmi = (double) Math.round(weight / Math.pow(height / 100, 2) * 10) / 10;
          binding.bmiResult.setText(String.valueOf(bmi));
          // The level returned by getBmiLevel is used as an array index, so it must lie within
          // cn_condition_arr and cn_danger_arr.
          binding.bmiResultDesc.setText(calculator.context
              .getResources().
                  getStringArray(R.array.cn_condition_arr)[calculator.getBmiLevel(bmi)]);
          // standard weight is the weight at a BMI of 21.2 for this height
          binding.standardWeightText.setText(getString(R.string.height_standard_weight) + ":" + new BigDecimal(Math.pow(height / 100, 2) * 21.2).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "kg");
          // An empty entry in cn_danger_arr shows health_condition_none instead. The level is
          // computed again here from the same bmi, so it matches the one used for the description.
          binding.diseaseLevelText.setText(getString(R.string.health_danger) + ":"+ (TextUtils.isEmpty(calculator.context.getResources()
              .getStringArray(R.array.cn_danger_arr)[calculator.getBmiLevel(bmi)])
              ? getString(R.string.health_condition_none)
              : calculator.context.getResources()
                  .getStringArray(R.array.cn_danger_arr)[calculator.getBmiLevel(bmi)]));
          // Rebuilds the unchanged reference table, clearing the old cells first.
          buildTable();

          // The window token only identifies the window, so passing the weight field's token hides
          // the keyboard whichever field has focus.
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(binding.inputWeight.getWindowToken(), 0);
        }
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View inflate = getLayoutInflater().inflate(R.layout.activity_bmi, null, false);
    // id always holds the id currently being looked up, so when a lookup fails it still names that
    // view.
    int id = R.id.backBtn;

    // a missing view leaves this block and reports the id in the exception below
    missingView:
    {
      // Each view is required in turn, and the chain stops at the first one missing.
      ImageButton backBtn = ViewBindings.findChildViewById(inflate, id);

      if (backBtn != null) {
        id = R.id.bmiResult;
        TextView bmiResult = ViewBindings.findChildViewById(inflate, id);

        if (bmiResult != null) {
          id = R.id.bmiResultDesc;
          TextView bmiResultDesc = ViewBindings.findChildViewById(inflate, id);

          if (bmiResultDesc != null) {
            id = R.id.bmiResultTable;
            View bmiResultTable = ViewBindings.findChildViewById(inflate, id);

            if (bmiResultTable != null) {
              // Views inside the table are searched under bmiResultTable rather than the root and
              // tracked in tableId, so their failure reports the table-internal name.
              int tableId = R.id.bmi_figure_title_text;
              TextView figureTitleText = ViewBindings.findChildViewById(bmiResultTable, tableId);

              if (figureTitleText != null) {
                tableId = R.id.bmi_value_title_text;
                TextView valueTitleText = ViewBindings.findChildViewById(bmiResultTable, tableId);

                if (valueTitleText != null) {
                  tableId = R.id.desc_parent;
                  LinearLayout descParent = ViewBindings.findChildViewById(bmiResultTable, tableId);

                  if (descParent != null) {
                    tableId = R.id.index_parent;
                    LinearLayout indexParent = ViewBindings.findChildViewById(bmiResultTable, tableId);

                    if (indexParent != null) {
                      // bmiResultTable must be a LinearLayout in the layout, or this cast throws
                      // ClassCastException.
                      LinearRowsBinding contentBinding = new LinearRowsBinding((LinearLayout) bmiResultTable,
                          figureTitleText, valueTitleText, descParent, indexParent);
                      id = R.id.bmidesc;
                      TextView bmidesc = ViewBindings.findChildViewById(inflate, id);

                      if (bmidesc != null) {
                        id = R.id.calculate_button;
                        Button calculateButton = ViewBindings.findChildViewById(inflate, id);

                        if (calculateButton != null) {
                          id = R.id.disease_occur_level_text;
                          TextView diseaseOccurLevelText = ViewBindings.findChildViewById(inflate, id);

                          if (diseaseOccurLevelText != null) {
                            id = R.id.heightTv;
                            TextView heightTv = ViewBindings.findChildViewById(inflate, id);

                            if (heightTv != null) {
                              id = R.id.heightUnitTv;
                              TextView heightUnitTv = ViewBindings.findChildViewById(inflate, id);

                              if (heightUnitTv != null) {
                                id = R.id.inputHeight;
                                EditText inputHeight = ViewBindings.findChildViewById(inflate, id);

                                if (inputHeight != null) {
                                  id = R.id.inputWeight;
                                  EditText inputWeight = ViewBindings.findChildViewById(inflate, id);

                                  if (inputWeight != null) {
                                    id = R.id.standard_height_text;
                                    TextView standardHeightText = ViewBindings.findChildViewById(inflate, id);

                                    if (standardHeightText != null) {
                                      id = R.id.titleTextView;
                                      TextView titleTextView = ViewBindings.findChildViewById(inflate, id);

                                      if (titleTextView != null) {
                                        id = R.id.weightTv;
                                        TextView weightTv = ViewBindings.findChildViewById(inflate, id);

                                        if (weightTv != null) {
                                          id = R.id.weightUnitTv;
                                          TextView weightUnitTv = ViewBindings.findChildViewById(inflate, id);

                                          if (weightUnitTv != null) {
                                            // The layout's root must be a LinearLayout for this
                                            // cast.
                                            LinearLayout root = (LinearLayout) inflate;
                                            binding = new InputDialogBinding(root, backBtn, bmiResult,
                                                bmiResultDesc, contentBinding, bmidesc, calculateButton,
                                                diseaseOccurLevelText, heightTv, heightUnitTv, inputHeight,
                                                inputWeight, standardHeightText, titleTextView, weightTv,
                                                weightUnitTv);
                                            // Order matters here: calculator is created before
                                            // buildTable because buildTable reads
                                            // calculator.context.
                                            setContentView(root);
                                            applyStatusBarStyle();
                                            calculator = new UnitConverter(this, 14);
                                            binding.backButton.setOnClickListener(this);
                                            binding.calculateButton.setOnClickListener(this);
                                            buildTable();
                                            // Returning skips both throws below, which are reached
                                            // only when a lookup fails.
                                            return;
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                      // Reached when a top-level view after the table is missing. It jumps
                      // straight to the final throw with id naming that view, skipping the
                      // table-specific throw.
                      break missingView;
                    }
                  }
                }
              }
              // Reached only when a view inside the table is missing.
              throw new NullPointerException("Missing required view with ID: "
                  + bmiResultTable.getResources().getResourceName(tableId));
            }
          }
        }
      }
    }

    // Reached when the table itself or a top-level view is missing. id holds the id of the lookup
    // that failed.
    throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
  }

  /**
   * Parses a field leniently, accepting a comma as the decimal mark: "72,5" becomes 72.5. Empty or
   * unparsable text returns 0.0, which the range check in onClick then rejects.
   */
  public final double parseNumber(EditText editText) {
    String text = editText.getText().toString().replace(',', '.');

    try {
      return Double.parseDouble(text);
    } catch (NumberFormatException e) {
      return 0.0;
    }
  }

}
