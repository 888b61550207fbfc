/*
 * Runs a base converter screen: the user types a whole number in one base (2, 8, 10 or 16) on a
 * keypad, and the other three bases are shown in three rows. onCreate builds the view binding by
 * hand, routes every key and row to onClick, and applies the starting base through setBase. Each
 * key press edits the main display text, then updateConversions reparses that text with convert
 * and rewrites all three rows. The field base is the state they share: setBase sets it and greys
 * out digits the base can't use, and updateConversions reads it to choose the conversion
 * directions. Tapping a row makes that row's base the new input base.
 */
package com.belletor.supercalculator.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belletor.supercalculator.widget.MarqueeTextView;
import com.qb.ad.sdk.R;

import ui.binding.DisplayBinding;
import ui.binding.KeypadTableBinding;

import app.ui.handlers.ButtonColorUtil;
import app.ui.handlers.LocalizedBaseActivity;

import java.math.BigInteger;

import app.util.PreferenceUtil;

/**
 * Serves as its own click listener, so onClick is the single entry point for every key, row and
 * the back button.
 */
public class HexConvertActivity extends LocalizedBaseActivity implements View.OnClickListener {
    /**
     * Set once in onCreate; setBase, updateConversions and onClick all dereference it, so none of
     * them may run before onCreate has built it.
     */
    public DisplayBinding binding;
    /**
     * Obtained at the end of onCreate and used only by updateConversions, which runs only from
     * onClick.
     */
    public Vibrator vibrator;
    /**
     * Radix of the text in the main display; it starts at 10 and changes only through setBase.
     */
    public int base = 10;

    /**
     * Normalises the main display text and rewrites the three result rows from it. Each row always
     * gets a different target base from the input base, so the four bases shown never repeat.
     */
    @SuppressLint("SetTextI18n")
    public final void updateConversions() {
        // Gives a 15 millisecond haptic tick on each update, but only when the stored "key_shock"
        // preference is true.
        boolean isVibrate = PreferenceUtil.getBoolean(this, "key_shock", false);
        if (isVibrate) {
            vibrator.vibrate(15);
        }
        String input = binding.mainDisplay.getText().toString();
        // An empty display, for example after deleting the last character, converts as zero
        // instead of failing to parse.
        if (TextUtils.isEmpty(input)) {
            input = "0";
        }

        // Drop a leading zero unless the value is "0" or a fraction
        if (input.startsWith("0") && !input.startsWith("0.") && !input.equals("0")) {
            // Only one zero is removed per call. After AC the display holds "0", so typing 5 gives
            // "05", which becomes "5". A display of "0." is kept so a fraction can still be typed.
            input = input.substring(1);
            binding.mainDisplay.setText(input);
        }


        // The order of the target bases matches the labels that setBase writes for each case. For
        // example, in base 2 the first row is octal, the third is decimal and the second is hex.
        // Input "255" in base 10 gives "11111111", "377" and "ff".
        switch (base) {
            case 2:
                binding.firstRowDisplay.setText(convert(input, 2, 8));
                binding.thirdRowDisplay.setText(convert(input, 2, 10));
                binding.secondRowDisplay.setText(convert(input, 2, 16));
                break;
            case 8:
                binding.firstRowDisplay.setText(convert(input, 8, 2));
                binding.thirdRowDisplay.setText(convert(input, 8, 10));
                binding.secondRowDisplay.setText(convert(input, 8, 16));
                break;
            case 10:
                binding.firstRowDisplay.setText(convert(input, 10, 2));
                binding.thirdRowDisplay.setText(convert(input, 10, 8));
                binding.secondRowDisplay.setText(convert(input, 10, 16));
                break;
            case 16:
                binding.firstRowDisplay.setText(convert(input, 16, 2));
                binding.thirdRowDisplay.setText(convert(input, 16, 8));
                binding.secondRowDisplay.setText(convert(input, 16, 10));
                break;
        }
    }

    /**
     * Puts the keypad and labels into the state for newBase. It starts by restoring every digit
     * key, so switching from binary to hex leaves no keys disabled by mistake.
     */
    public final void setBase(int newBase) {
        // Re-enables the 14 keys that any base might disable. Zero, one, dot, AC and delete are
        // never disabled, so they are left alone here.
        binding.keypadBinding.keyA.setEnabled(true);
        binding.keypadBinding.keyB.setEnabled(true);
        binding.keypadBinding.keyC.setEnabled(true);
        binding.keypadBinding.keyD.setEnabled(true);
        binding.keypadBinding.keyE.setEnabled(true);
        binding.keypadBinding.keyF.setEnabled(true);
        binding.keypadBinding.keyThree.setEnabled(true);
        binding.keypadBinding.keySix.setEnabled(true);
        binding.keypadBinding.keyFour.setEnabled(true);
        binding.keypadBinding.keyFive.setEnabled(true);
        binding.keypadBinding.keySeven.setEnabled(true);
        binding.keypadBinding.keyTwo.setEnabled(true);
        binding.keypadBinding.keyNine.setEnabled(true);
        binding.keypadBinding.keyEight.setEnabled(true);
        // Restores the normal text colour, which the disable helpers replace with the greyed
        // colour.
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyA);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyA);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyB);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyC);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyD);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyE);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyF);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyThree);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keySix);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyFour);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyFive);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keySeven);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyTwo);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyNine);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_custom_keyboar, binding.keypadBinding.keyEight);

        // Base 16 disables nothing, base 10 disables the keyA to keyF group, base 8 also
        // disables keyNine and keyEight, and base 2 disables six further keys on top of that.
        switch (newBase) {
            // Binary keeps only zero and one. It builds on the octal set and also turns off two
            // through seven.
            case 2:
                disableNonOctalKeys();
                binding.keypadBinding.keyThree.setEnabled(false);
                ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyThree);
                binding.keypadBinding.keySix.setEnabled(false);
                ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keySix);
                binding.keypadBinding.keyFour.setEnabled(false);
                ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyFour);
                binding.keypadBinding.keyFive.setEnabled(false);
                ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyFive);
                binding.keypadBinding.keySeven.setEnabled(false);
                ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keySeven);
                binding.keypadBinding.keyTwo.setEnabled(false);
                ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyTwo);

                // Labels are written in the same row order that updateConversions fills. onClick
                // later reads these label texts back to decide which base a tapped row stands for.
                binding.baseTitleView.setText(getString(R.string.binary));
                binding.firstRowLabel.setText(getString(R.string.octal));
                binding.thirdRowLabel.setText(getString(R.string.decimal));
                binding.secondRowLabel.setText(getString(R.string.hex));
                break;
            case 8:
                disableNonOctalKeys();
                binding.baseTitleView.setText(getString(R.string.octal));
                binding.firstRowLabel.setText(getString(R.string.binary));
                binding.thirdRowLabel.setText(getString(R.string.decimal));
                binding.secondRowLabel.setText(getString(R.string.hex));
                break;
            case 10:
                disableLetterKeys();
                binding.baseTitleView.setText(getString(R.string.decimal));
                binding.firstRowLabel.setText(getString(R.string.binary));
                binding.thirdRowLabel.setText(getString(R.string.octal));
                binding.secondRowLabel.setText(getString(R.string.hex));
                break;
            case 16:
                binding.baseTitleView.setText(getString(R.string.hex));
                binding.firstRowLabel.setText(getString(R.string.binary));
                binding.thirdRowLabel.setText(getString(R.string.octal));
                binding.secondRowLabel.setText(getString(R.string.decimal));
                break;
            // Any other value returns before base is assigned. The keys have already been
            // re-enabled, but the labels and the stored base stay as they were.
            default:
                return;
        }

        // Assigned only after the keypad and labels are updated, so base always matches the layout
        // whenever it changes.
        base = newBase;
    }


    /**
     * Builds the screen, wires the listeners and applies the starting base. setBase must come
     * after the binding exists because it reads the binding's keys and labels.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and its root is passed to setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_hexconvert, null, false);
        ImageButton backBtn = requireChildView(root, R.id.backBtn);
        RelativeLayout baseLayout = requireChildView(root, R.id.baseLayout);
        TextView baseTitleTv = requireChildView(root, R.id.baseTitleTv);
        MarqueeTextView baseValueTv = requireChildView(root, R.id.baseValueTv);
        View keyboard = requireChildView(root, R.id.keyboard);
        Button ac = requireChildView(keyboard, R.id.ac);
        Button btnA = requireChildView(keyboard, R.id.btn_a);
        Button btnB = requireChildView(keyboard, R.id.btn_b);
        Button btnC = requireChildView(keyboard, R.id.btn_c);
        Button btnD = requireChildView(keyboard, R.id.btn_d);
        Button btnE = requireChildView(keyboard, R.id.btn_e);
        Button btnF = requireChildView(keyboard, R.id.btn_f);
        ImageView delete = requireChildView(keyboard, R.id.delete);
        Button dot = requireChildView(keyboard, R.id.dot);
        Button eight = requireChildView(keyboard, R.id.eight);
        Button five = requireChildView(keyboard, R.id.five);
        Button four = requireChildView(keyboard, R.id.four);
        // The keyboard view is expected to be a TableLayout, and the root is expected to be a
        // RelativeLayout. The casts throw if the layout changes its root types.
        TableLayout keyboardTable = (TableLayout) keyboard;
        Button nine = requireChildView(keyboard, R.id.nine);
        Button one = requireChildView(keyboard, R.id.one);
        Button seven = requireChildView(keyboard, R.id.seven);
        Button six = requireChildView(keyboard, R.id.six);
        Button three = requireChildView(keyboard, R.id.three);
        Button two = requireChildView(keyboard, R.id.two);
        Button zero = requireChildView(keyboard, R.id.zero);
        KeypadTableBinding keypadBinding = new KeypadTableBinding(keyboardTable, ac, btnA, btnB, btnC, btnD, btnE,
                btnF, delete, dot, eight, five, four, keyboardTable, nine, one, seven, six, three, two, zero);
        RelativeLayout oneLayout = requireChildView(root, R.id.oneLayout);
        TextView oneTitleTv = requireChildView(root, R.id.oneTitleTv);
        MarqueeTextView oneValueTv = requireChildView(root, R.id.oneValueTv);
        RelativeLayout threeLayout = requireChildView(root, R.id.threeLayout);
        TextView threeTitleTv = requireChildView(root, R.id.threeTitleTv);
        MarqueeTextView threeValueTv = requireChildView(root, R.id.threeValueTv);
        TextView titleTextView = requireChildView(root, R.id.titleTextView);
        RelativeLayout twoLayout = requireChildView(root, R.id.twoLayout);
        TextView twoTitleTv = requireChildView(root, R.id.twoTitleTv);
        MarqueeTextView twoValueTv = requireChildView(root, R.id.twoValueTv);
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new DisplayBinding(rootLayout, backBtn, baseLayout, baseTitleTv, baseValueTv, keypadBinding,
                oneLayout, oneTitleTv, oneValueTv, threeLayout, threeTitleTv, threeValueTv, titleTextView,
                twoLayout, twoTitleTv, twoValueTv);
        setContentView(rootLayout);
        applyStatusBarStyle();
        // Tapping a result row selects its base as the new input base. onClick handles this
        // through the row layout IDs.
        binding.firstRow.setOnClickListener(this);
        binding.thirdRow.setOnClickListener(this);
        binding.secondRow.setOnClickListener(this);

        binding.keypadBinding.keyA.setOnClickListener(this);
        binding.keypadBinding.keyB.setOnClickListener(this);
        binding.keypadBinding.keyC.setOnClickListener(this);
        binding.keypadBinding.keyD.setOnClickListener(this);
        binding.keypadBinding.keyE.setOnClickListener(this);
        binding.keypadBinding.keyF.setOnClickListener(this);
        binding.keypadBinding.keyAc.setOnClickListener(this);
        binding.keypadBinding.keyZero.setOnClickListener(this);
        binding.keypadBinding.keyThree.setOnClickListener(this);
        binding.keypadBinding.keySix.setOnClickListener(this);
        binding.keypadBinding.keyFour.setOnClickListener(this);
        binding.keypadBinding.keyFive.setOnClickListener(this);
        binding.keypadBinding.keySeven.setOnClickListener(this);
        binding.keypadBinding.keyTwo.setOnClickListener(this);
        binding.keypadBinding.keyNine.setOnClickListener(this);
        binding.keypadBinding.keyEight.setOnClickListener(this);
        binding.keypadBinding.keyDot.setOnClickListener(this);
        binding.keypadBinding.keyOne.setOnClickListener(this);

        binding.keypadBinding.keyDelete.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        // Applies the field's starting value of 10, which greys out the letter keys and writes the
        // decimal labels. The display is not converted until the first click.
        setBase(base);
        // Fetched after setBase. This works because nothing calls updateConversions during
        // onCreate.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    // Looks up a child view and fails with the view binding's message when it is missing
    private static <T extends View> T requireChildView(View parent, int id) {
        // The returned type is inferred from the caller's variable, so no type check happens at
        // this point.
        T child = ViewBindings.findChildViewById(parent, id);
        if (child == null) {
            // The message includes the full resource name of the missing ID, so a layout that
            // lacks a view fails at startup with a readable error.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(parent.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Disables and greys keyA through keyF; used directly for base 10 and through
     * disableNonOctalKeys for bases 2 and 8.
     */
    public final void disableLetterKeys() {
        // A disabled button doesn't deliver clicks, so onClick never appends a letter while the
        // base is 2, 8 or 10.
        binding.keypadBinding.keyA.setEnabled(false);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyA);
        binding.keypadBinding.keyB.setEnabled(false);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyB);
        binding.keypadBinding.keyC.setEnabled(false);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyC);
        binding.keypadBinding.keyD.setEnabled(false);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyD);
        binding.keypadBinding.keyE.setEnabled(false);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyE);
        binding.keypadBinding.keyF.setEnabled(false);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyF);
    }

    /**
     * Same keys as disableLetterKeys plus keyNine and keyEight.
     */
    public final void disableNonOctalKeys() {
        // Calls the letter-key helper first, so octal and binary both inherit the base 10
        // restrictions.
        disableLetterKeys();
        binding.keypadBinding.keyNine.setEnabled(false);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyNine);
        binding.keypadBinding.keyEight.setEnabled(false);
        ButtonColorUtil.setButtonTextColor(this, R.color.color_text_small, binding.keypadBinding.keyEight);
    }

    /**
     * Converts a whole-number string between radices. Any input BigInteger can't parse becomes an
     * empty string, so the affected row just goes blank.
     */
    public String convert(String value, int fromBase, int toBase) {
        String result = "";
        try {
            // Fractions such as "1.5" or "0." fail here, so while a dot is in the display every
            // row shows an empty result.
            BigInteger bigInteger = new BigInteger(value, fromBase);
            // BigInteger writes letter digits in lower case, so decimal 255 shows as "ff" even
            // though the keypad types capitals.
            result = bigInteger.toString(toBase);
        } catch (Exception e) {
            // Unparsable input shows as an empty result
        }
        // Returns the empty initial value if parsing failed.
        return result;
    }

    /**
     * Edits the main display for the tapped key and then, unless a branch returns early,
     * recomputes the conversions once at the end.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Text written to the display by AC and by any row switch.
        String value = "0";

        if (id == R.id.zero) {
            // Digits are appended without checking the base. Keys invalid for the current base are
            // disabled by setBase and never reach this point.
            binding.mainDisplay.append("0");
        } else if (id == R.id.one) {
            binding.mainDisplay.append("1");
        } else if (id == R.id.two) {
            binding.mainDisplay.append("2");
        } else if (id == R.id.three) {
            binding.mainDisplay.append("3");
        } else if (id == R.id.four) {
            binding.mainDisplay.append("4");
        } else if (id == R.id.five) {
            binding.mainDisplay.append("5");
        } else if (id == R.id.six) {
            binding.mainDisplay.append("6");
        } else if (id == R.id.seven) {
            binding.mainDisplay.append("7");
        } else if (id == R.id.eight) {
            binding.mainDisplay.append("8");
        } else if (id == R.id.nine) {
            binding.mainDisplay.append("9");
        } else if (id == R.id.dot) {
            // Read before anything is appended. On an empty display the code first writes "0", so
            // a first dot press gives "0.".
            String input = binding.mainDisplay.getText().toString();
            if (input.equals("")) {
                binding.mainDisplay.append("0");
            }
            // A second dot returns without updating the rows, because the number already has its
            // only decimal point.
            if (input.contains(".")) return;
            binding.mainDisplay.append(".");
        } else if (id == R.id.ac) {
            // Clears back to "0" and not to empty, so the next digit triggers the leading-zero
            // removal in updateConversions.
            binding.mainDisplay.setText(value);
        } else if (id == R.id.delete) {
            String currentInput = binding.mainDisplay.getText().toString();
            if (!TextUtils.isEmpty(currentInput)) {
                // Removes one character from the end. An empty display is left as it is, and
                // updateConversions then treats empty as zero.
                binding.mainDisplay.setText(currentInput.substring(0, currentInput.length() - 1));
            }
        } else if (id == R.id.btn_a) {
            binding.mainDisplay.append("A");
        } else if (id == R.id.btn_b) {
            binding.mainDisplay.append("B");
        } else if (id == R.id.btn_c) {
            binding.mainDisplay.append("C");
        } else if (id == R.id.btn_d) {
            binding.mainDisplay.append("D");
        } else if (id == R.id.btn_e) {
            binding.mainDisplay.append("E");
        } else if (id == R.id.btn_f) {
            binding.mainDisplay.append("F");
        } else if (id == R.id.oneLayout) {
            // Resets the value before the base changes, so digits from the old base, such as 9,
            // are never parsed as binary.
            binding.mainDisplay.setText(value);

            // The base is taken from this row's label text, not from the row's position, because
            // each row's meaning depends on the current base.
            String currentValue = binding.firstRowLabel.getText().toString();
            if (currentValue.equals(getString(R.string.decimal))) {
                setBase(10);
                updateConversions();
                return;
            }
            if (currentValue.equals(getString(R.string.binary))) {
                setBase(2);
                updateConversions();
                return;
            }
            if (currentValue.equals(getString(R.string.octal))) {
                setBase(8);
                updateConversions();
                return;
            }
            // No label matched, so the row is taken as hex. The branch falls through to the shared
            // updateConversions call at the end of onClick.
            setBase(16);
        } else if (id == R.id.twoLayout) {
            binding.mainDisplay.setText(value);

            // Same label lookup as the branch above, applied to the third row's label.
            String currentValue = binding.thirdRowLabel.getText().toString();
            if (currentValue.equals(getString(R.string.decimal))) {
                setBase(10);
                updateConversions();
                return;
            }
            if (currentValue.equals(getString(R.string.binary))) {
                setBase(2);
                updateConversions();
                return;
            }
            if (currentValue.equals(getString(R.string.octal))) {
                setBase(8);
                updateConversions();
                return;
            }
            setBase(16);
        } else if (id == R.id.threeLayout) {
            binding.mainDisplay.setText(value);

            // Same label lookup, applied to the second row's label.
            String currentValue = binding.secondRowLabel.getText().toString();
            if (currentValue.equals(getString(R.string.decimal))) {
                setBase(10);
                updateConversions();
                return;
            }
            if (currentValue.equals(getString(R.string.binary))) {
                setBase(2);
                updateConversions();
                return;
            }
            if (currentValue.equals(getString(R.string.octal))) {
                setBase(8);
                updateConversions();
                return;
            }
            // Unlike the other two row branches, this one updates and returns right away. The
            // result is the same as falling through.
            setBase(16);
            updateConversions();
            return;
        } else if (id == R.id.backBtn) {
            // Closes the screen without vibrating or recomputing.
            finish();
            return;
        } else {
            // Views with no matching branch are ignored and cause no conversion.
            return;
        }
        // Reached after digit, letter, dot, AC and delete presses, and after the first two row
        // branches when they fall back to hex.
        updateConversions();
    }
}
