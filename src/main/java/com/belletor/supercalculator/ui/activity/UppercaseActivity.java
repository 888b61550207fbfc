/*
 * Turns an amount typed on an on-screen keypad into a Chinese uppercase currency string that
 * updates as the user types. onCreate inflates the layout, looks up each required view, and throws
 * a NullPointerException naming the first one that is missing. It then wires the keypad and back
 * button to onClick. onClick edits the shared expression field under input rules: zero is ignored
 * while the entry is empty, only one point is allowed, at most two decimals, and an amount cap. It
 * shows the result in the input view and then calls updatePreview, which parses that view's text
 * and writes the converted string to the result view.
 */
package com.belletor.supercalculator.ui.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.qb.ad.sdk.R;

import ui.binding.NumberPadBinding;
import ui.binding.SettingsBinding;

import app.ui.handlers.LocalizedBaseActivity;

import java.math.BigDecimal;

import app.util.AppUtils;
import app.util.PreferenceUtil;

/**
 * 大写转换界面
 */
public class UppercaseActivity extends LocalizedBaseActivity implements View.OnClickListener  {
    /**
     * Holds the looked-up views; it is assigned in onCreate before any listener is set, so onClick
     * can rely on it.
     */
    public SettingsBinding binding;
    /**
     * The raw digits typed so far, possibly ending in a point. An empty string means nothing has
     * been typed, while the input view shows "0" in that case.
     */
    public String expression = "";
    public Vibrator vibrator; // 震动

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_uppercase, null, false);

        // 绑定视图，缺少必需的视图时抛出异常
        int missingId = R.id.backBtn;
        // Each lookup first stores its id in missingId, so breaking out of this block tells the
        // throw below which view was absent.
        missing:
        {
            ImageButton backBtn = ViewBindings.findChildViewById(root, R.id.backBtn);
            if (backBtn == null) break missing;
            missingId = R.id.contentDivider;
            View contentDivider = ViewBindings.findChildViewById(root, R.id.contentDivider);
            if (contentDivider == null) break missing;
            missingId = R.id.input;
            TextView input = ViewBindings.findChildViewById(root, R.id.input);
            if (input == null) break missing;
            missingId = R.id.keyboardUppercase;
            View keyboard = ViewBindings.findChildViewById(root, R.id.keyboardUppercase);
            if (keyboard == null) break missing;

            // 键盘视图
            int missingKeyId = R.id.ac;
            // Keypad lookups use their own label and id, so a missing key is reported by name
            // through the keyboard view's resources.
            missingKey:
            {
                Button ac = ViewBindings.findChildViewById(keyboard, R.id.ac);
                if (ac == null) break missingKey;
                missingKeyId = R.id.delete;
                ImageView delete = ViewBindings.findChildViewById(keyboard, R.id.delete);
                if (delete == null) break missingKey;
                missingKeyId = R.id.dot;
                Button dot = ViewBindings.findChildViewById(keyboard, R.id.dot);
                if (dot == null) break missingKey;
                missingKeyId = R.id.eight;
                Button eight = ViewBindings.findChildViewById(keyboard, R.id.eight);
                if (eight == null) break missingKey;
                missingKeyId = R.id.five;
                Button five = ViewBindings.findChildViewById(keyboard, R.id.five);
                if (five == null) break missingKey;
                missingKeyId = R.id.four;
                Button four = ViewBindings.findChildViewById(keyboard, R.id.four);
                if (four == null) break missingKey;
                // The keypad root must be a TableLayout, or this cast throws ClassCastException.
                TableLayout keyboardLayout = (TableLayout) keyboard;
                missingKeyId = R.id.nine;
                Button nine = ViewBindings.findChildViewById(keyboard, R.id.nine);
                if (nine == null) break missingKey;
                missingKeyId = R.id.one;
                Button one = ViewBindings.findChildViewById(keyboard, R.id.one);
                if (one == null) break missingKey;
                missingKeyId = R.id.seven;
                Button seven = ViewBindings.findChildViewById(keyboard, R.id.seven);
                if (seven == null) break missingKey;
                missingKeyId = R.id.six;
                Button six = ViewBindings.findChildViewById(keyboard, R.id.six);
                if (six == null) break missingKey;
                missingKeyId = R.id.three;
                Button three = ViewBindings.findChildViewById(keyboard, R.id.three);
                if (three == null) break missingKey;
                missingKeyId = R.id.two;
                Button two = ViewBindings.findChildViewById(keyboard, R.id.two);
                if (two == null) break missingKey;
                missingKeyId = R.id.zero;
                Button zero = ViewBindings.findChildViewById(keyboard, R.id.zero);
                if (zero == null) break missingKey;
                NumberPadBinding numberPad = new NumberPadBinding(keyboardLayout, ac, delete, dot, eight, five, four,
                        keyboardLayout, nine, one, seven, six, three, two, zero);

                // Result and title are looked up after the keypad, so missingId still holds the
                // keypad's id here and must be set explicitly before breaking out.
                TextView result = ViewBindings.findChildViewById(root, R.id.result);
                if (result == null) {
                    missingId = R.id.result;
                    break missing;
                }
                TextView title = ViewBindings.findChildViewById(root, R.id.titleTextView);
                if (title == null) {
                    missingId = R.id.titleTextView;
                    break missing;
                }
                // The inflated root must be a LinearLayout for this cast to succeed.
                LinearLayout rootLayout = (LinearLayout) root;
                binding = new SettingsBinding(rootLayout, backBtn, contentDivider, input, numberPad, result, title);
                setContentView(rootLayout);

                applyStatusBarStyle();

                // 键盘按钮点击事件
                binding.listBinding.keySeven.setOnClickListener(this);
                binding.listBinding.keyAc.setOnClickListener(this);
                binding.listBinding.keyZero.setOnClickListener(this);
                binding.listBinding.keyFour.setOnClickListener(this);
                binding.listBinding.keyThree.setOnClickListener(this);
                binding.listBinding.keyNine.setOnClickListener(this);
                binding.listBinding.keyEight.setOnClickListener(this);
                binding.listBinding.keyTwo.setOnClickListener(this);
                binding.listBinding.keySix.setOnClickListener(this);
                binding.listBinding.keyFive.setOnClickListener(this);
                binding.listBinding.keyDelete.setOnClickListener(this);
                binding.listBinding.keyDot.setOnClickListener(this);
                binding.listBinding.keyOne.setOnClickListener(this);
                binding.backButton.setOnClickListener(this);
                // The vibrator is fetched only after all views are bound; vibrateIfEnabled depends
                // on it being set.
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Returning here skips both throws; they are reached only through a break.
                return;
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(keyboard.getResources().getResourceName(missingKeyId)));
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /** 点击处理 */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 数字按钮
        if (id == R.id.one || id == R.id.two || id == R.id.three
                || id == R.id.four || id == R.id.five || id == R.id.six
                || id == R.id.seven || id == R.id.eight || id == R.id.nine) {
            vibrateIfEnabled();
            // The cap is checked on the text before the new digit is appended, so an amount just
            // under the limit can still take one more digit.
            if (!isWithinLimit(expression)) return; // 输入内容已过上限
            int index = expression.indexOf(".");
            // The substring starts at the point, so two decimals give length 3. For example, with
            // "12.3" the substring is ".3" (length 2), so a 4 is appended to make "12.34". For
            // that value the substring is ".34" (length 3), so the next digit is rejected.
            if (index != -1 && expression.substring(index).length() > 2) return; // 小数位已经有两位
            expression = expression + ((Button) v).getText();
            binding.inputView.setText(expression);
        }
        else if(id == R.id.zero) {
            vibrateIfEnabled();
            // Zero is dropped on an empty entry, so an amount cannot start with a zero. The only
            // way to get a leading zero is the point key, which produces "0.".
            if ("".equals(expression)) { 	// 如果输入框中无输入内容
                return;
            }
            if (!isWithinLimit(expression)) return; // 输入内容已过上限
            int index = expression.indexOf(".");
            if (index != -1 && expression.substring(index).length() > 2) return; // 小数位已经有两位
            expression = expression + ((Button) v).getText();
            binding.inputView.setText(expression);
        }
        else if(id == R.id.ac) {
            vibrateIfEnabled();
            expression = "";
            // The input view shows "0" rather than the empty expression so that updatePreview,
            // which runs after this branch, has a number to parse.
            binding.inputView.setText("0");
            binding.resultView.setText(getString(R.string.uppercase_zero));
        }
        else if(id == R.id.dot) {
            vibrateIfEnabled();
            if (expression.contains(".")) {
                return;
            }
            if (!isWithinLimit(expression)) return; // 输入内容已过上限
            if ("".equals(expression)) { 	// 如果输入框中无输入内容
                // A point on an empty entry becomes "0.". BigDecimal accepts a trailing point, so
                // both this and "12." still parse.
                expression = "0.";
            } else {
                expression = expression + ((Button) v).getText();
            }
            binding.inputView.setText(expression);

        }
        else if (id == R.id.delete) {
            vibrateIfEnabled();
            // With nothing to delete, the result is reset and the method returns early, so
            // updatePreview is not called.
            if (expression.length() < 1) {
                binding.resultView.setText(getString(R.string.uppercase_zero));
                return;
            }
            expression = expression.substring(0, expression.length() - 1);
            // An emptied expression is displayed as "0" so the preview parses zero rather than
            // failing on an empty string.
            binding.inputView.setText("".equals(expression) ? "0" : expression);
        }
        else {
            // Only the back button is handled here. Any other id returns without refreshing the
            // preview.
            if (id == R.id.backBtn) {
                finish();
            }
            return;
        }
        // 更新大写显示
        updatePreview();
    }

    /** 震动处理 */
    public final void vibrateIfEnabled() {
        // The preference is read on every key press, so changing it takes effect immediately. It
        // defaults to off, and a buzz lasts 15 ms.
        boolean isShock = PreferenceUtil.getBoolean(this, "key_shock", false);
        if (isShock) {
            vibrator.vibrate(15);
        }
    }

    /** 检查输入是否超出合理范围 */
    public final boolean isWithinLimit(String expression) {
        // Empty input counts as within the limit, so the first digit is always accepted.
        if (TextUtils.isEmpty(expression)) return true;
        BigDecimal value = new BigDecimal(expression);
        // The amount is compared as a double against 1E11. Any value of 1E11 or more blocks
        // further digits and points.
        return !(value.doubleValue() >= 1E11); //判断提示最大金额数为1000亿
    }

    /** 更新大写显示 */
    public final void updatePreview() {
        try {
            // Parses the displayed text, not the expression field, so an empty entry shown as "0"
            // converts to zero.
            String input = binding.inputView.getText().toString();
            BigDecimal value = new BigDecimal(input);
            binding.resultView.setText(AppUtils.toChineseCurrency(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
