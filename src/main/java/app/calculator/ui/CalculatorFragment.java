/*
 * Runs a calculator screen with a standard key panel and a science key panel that share one
 * expression line and one result line. Each key press reaches onClick, which edits the expression,
 * may play a key sound, and then either previews the value through previewResult or, for the
 * equals key, fixes the result, speaks it, saves it to history and swaps the text styles. State
 * shared across presses lives in resultShown, lastResult and isSecondFunction, plus the static
 * degree flag in ExpressionEvaluator. When the voice preference is on, sounds come from the
 * SoundPlayer singleton, filled by registerSounds and emptied in onDestroy.
 */
package app.calculator.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belletor.supercalculator.bean.CalculatorHistoryItem;
import com.belletor.supercalculator.ui.activity.CalculatorHistoryActivity;
import com.belletor.supercalculator.ui.activity.WebViewActivity;
import com.qb.ad.sdk.R;

import ui.binding.SlideBinding;
import app.chinesenumber.ChineseNumber;
import app.chinesenumber.SoundPlayer;
import app.util.AppUtils;
import app.util.ExpressionEvaluator;
import app.util.PreferenceUtil;
import app.util.TextViewHelper;

import java.util.ArrayList;

/**
 * Acts as the click listener for every key, so all panels are handled by the single id dispatch in
 * onClick rather than by one listener per button.
 */
public class CalculatorFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and used by vibrateOnKey, so vibration works only after the view has
     * been created.
     */
    public Vibrator vibrator;

    /**
     * Starts true, so the first press of either switch key shows the science panel.
     */
    public boolean isStandardPage = true;// 是否是标准页面

    /**
     * True after "=" or after a history entry is picked. The next digit, function or bracket key
     * then starts a new expression, while an operator key continues from lastResult.
     */
    public boolean resultShown;// 结果是否已被显示
    /**
     * Holds the latest evaluated text, whether from the live preview or from "=". Operator keys
     * pressed after a result rebuild the expression from it, so after "2+3" and "=", pressing "×"
     * gives "5×".
     */
    public String lastResult = "";// 上一个运算结果
    /**
     * Flipped by the 2nd key. The sin, cos, tan, lg, ln and root keys read it to choose between
     * their two meanings.
     */
    public boolean isSecondFunction;// 是否打开二级函数开关
    public SlideBinding binding;
    /**
     * Tokens of the number being spoken. speakNumber replaces the whole list, and the handler
     * reads it by index.
     */
    public ArrayList<String> voiceQueue = new ArrayList<>();
    /**
     * Speaks voiceQueue one token at a time on the main thread. Each message carries the index of
     * the token to play in what and, once handled, posts the following index.
     */
    public final Handler voiceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Index into voiceQueue. speakNumber sends 0 first, and each later message comes from
            // this handler adding one.
            int currentCount = msg.what;
            if (voiceQueue == null) {
                return;
            } else {
                if (voiceQueue.size() < currentCount) {
                    return;
                }
            }
            String s = voiceQueue.get(currentCount);
            // The numbers passed to play are sound ids and must match the ids registered in
            // registerSounds. Digits use 0 to 9, the units 拾, 佰, 仟, 万 and 亿 use 10 to 14, "."
            // uses 18, "E" uses 19 and "-" uses 48. A token with no branch here is skipped
            // silently but still advances the chain.
            if ("0".equals(s)) {
                SoundPlayer.getInstance().play(0, 1.0f);
            } else if ("1".equals(s)) {
                SoundPlayer.getInstance().play(1, 1.0f);
            } else if ("2".equals(s)) {
                SoundPlayer.getInstance().play(2, 1.0f);
            } else if ("3".equals(s)) {
                SoundPlayer.getInstance().play(3, 1.0f);
            } else if ("4".equals(s)) {
                SoundPlayer.getInstance().play(4, 1.0f);
            } else if ("5".equals(s)) {
                SoundPlayer.getInstance().play(5, 1.0f);
            } else if ("6".equals(s)) {
                SoundPlayer.getInstance().play(6, 1.0f);
            } else if ("7".equals(s)) {
                SoundPlayer.getInstance().play(7, 1.0f);
            } else if ("8".equals(s)) {
                SoundPlayer.getInstance().play(8, 1.0f);
            } else if ("9".equals(s)) {
                SoundPlayer.getInstance().play(9, 1.0f);
            } else if ("拾".equals(s)) {
                SoundPlayer.getInstance().play(10, 1.0f);
            } else if ("佰".equals(s)) {
                SoundPlayer.getInstance().play(11, 1.0f);
            } else if ("仟".equals(s)) {
                SoundPlayer.getInstance().play(12, 1.0f);
            } else if ("万".equals(s)) {
                SoundPlayer.getInstance().play(13, 1.0f);
            } else if ("亿".equals(s)) {
                SoundPlayer.getInstance().play(14, 1.0f);
            } else if (".".equals(s)) {
                SoundPlayer.getInstance().play(18, 1.0f);
            } else if ("E".equals(s)) {
                SoundPlayer.getInstance().play(19, 1.0f);
            } else if ("-".equals(s)) {
                SoundPlayer.getInstance().play(48, 1.0f);
            }

            // 延迟播放
            if (currentCount < voiceQueue.size() - 1) {
                // Each message posts only the next index, and the last token posts none, which
                // ends the chain. For three tokens, with the 500 ms start delay from speakNumber,
                // the tokens play at about 500, 900 and 1300 ms.
                Message message = new Message();
                message.what = currentCount + 1;
                voiceHandler.sendMessageDelayed(message, 400);
            }
        }
    };

    /**
     * Speaks a result by splitting it into tokens with ChineseNumber and starting the handler
     * chain at index 0. It does nothing unless the voice preference is on.
     */
    public final void speakNumber(String value) {
        // Drops any chain still running, so a new result never overlaps the tail of an older one.
        voiceHandler.removeCallbacksAndMessages(null);
        if (PreferenceUtil.getBoolean(getActivity(), "key_voice_playback", false)) {
            try {
                ChineseNumber.Builder builder = new ChineseNumber.Builder();
                ChineseNumber.builder = builder;
                builder.number = value;
                // tokenize returns a list that is cast to ArrayList. The handler then reads this
                // list by index.
                voiceQueue = (ArrayList<String>) new ChineseNumber(builder.number, null).tokenize();
                // An empty token list starts no chain, so nothing is spoken.
                if (voiceQueue.size() != 0) {
                    Message message = new Message();
                    message.what = 0;
                    voiceHandler.sendMessageDelayed(message, 500);
                }
            } catch (Exception e) {
                // If tokenizing or queuing throws, the trace is printed and the sound table is
                // registered. Nothing is spoken for this result.
                e.printStackTrace();
                registerSounds();
            }
        }
    }

    /**
     * Inflates the layout, wires every key on both panels to onClick, clears both text lines, and
     * loads the sounds if voice playback is already enabled.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment manager adds the returned root
        // itself.
        View root = getLayoutInflater().inflate(R.layout.fragment_calculator, null, false);
        // Hold references to views
        binding = SlideBinding.bind(root);

        // The Vibrator service is cast from the activity's system service and kept for
        // vibrateOnKey.
        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Both panels' switch keys share the id btn_switch, so either one runs the same toggle in
        // onClick.
        binding.panelBinding.btnSwitch.setOnClickListener(this);

        binding.buttonsBinding.btnSwitch.setOnClickListener(this);

        // Clear the formula and the result
        binding.titleView.setText("");
        binding.captionView.setText("");

        // Set listeners of the science panel
        binding.panelBinding.btn2nd.setOnClickListener(this);
        // Science panel keys. Digits and basic operators share ids with the standard panel, so one
        // branch in onClick serves the same key on both panels.
        binding.panelBinding.btnRadDeg.setOnClickListener(this);
        binding.panelBinding.btnSin.setOnClickListener(this);
        binding.panelBinding.btnCos.setOnClickListener(this);
        binding.panelBinding.btnTan.setOnClickListener(this);
        binding.panelBinding.btnXY.setOnClickListener(this);
        binding.panelBinding.btnLg.setOnClickListener(this);
        binding.panelBinding.btnLn.setOnClickListener(this);
        binding.panelBinding.btnLeftBrackets.setOnClickListener(this);
        binding.panelBinding.btnRightBrackets.setOnClickListener(this);
        binding.panelBinding.btnRoot.setOnClickListener(this);
        binding.panelBinding.btnAc.setOnClickListener(this);
        binding.panelBinding.btnClear.setOnClickListener(this);
        binding.panelBinding.btnPercent.setOnClickListener(this);
        binding.panelBinding.btn0.setOnClickListener(this);
        binding.panelBinding.btn1.setOnClickListener(this);
        binding.panelBinding.btn2.setOnClickListener(this);
        binding.panelBinding.btn3.setOnClickListener(this);
        binding.panelBinding.btn4.setOnClickListener(this);
        binding.panelBinding.btn5.setOnClickListener(this);
        binding.panelBinding.btn6.setOnClickListener(this);
        binding.panelBinding.btn7.setOnClickListener(this);
        binding.panelBinding.btn8.setOnClickListener(this);
        binding.panelBinding.btn9.setOnClickListener(this);
        binding.panelBinding.btnDecimal.setOnClickListener(this);
        binding.panelBinding.btnE.setOnClickListener(this);

        binding.panelBinding.btnFactorial.setOnClickListener(this);
        binding.panelBinding.btnDivide.setOnClickListener(this);
        binding.panelBinding.btnMultiply.setOnClickListener(this);
        binding.panelBinding.btnPlus.setOnClickListener(this);
        binding.panelBinding.btnMinus.setOnClickListener(this);
        binding.panelBinding.btnReciprocal.setOnClickListener(this);
        binding.panelBinding.btnPi.setOnClickListener(this);
        binding.panelBinding.btnEquals.setOnClickListener(this);
        binding.panelBinding.btnSwitch.setOnClickListener(this);

        // Set listeners of the standard panel
        binding.buttonsBinding.btnAc.setOnClickListener(this);
        // Standard panel keys. Their ids match the science panel's, so onClick cannot tell which
        // panel was pressed.
        binding.buttonsBinding.btnClear.setOnClickListener(this);
        binding.buttonsBinding.btnPercent.setOnClickListener(this);
        binding.buttonsBinding.btn0.setOnClickListener(this);
        binding.buttonsBinding.btn1.setOnClickListener(this);
        binding.buttonsBinding.btn2.setOnClickListener(this);
        binding.buttonsBinding.btn3.setOnClickListener(this);
        binding.buttonsBinding.btn4.setOnClickListener(this);
        binding.buttonsBinding.btn5.setOnClickListener(this);
        binding.buttonsBinding.btn6.setOnClickListener(this);
        binding.buttonsBinding.btn7.setOnClickListener(this);
        binding.buttonsBinding.btn8.setOnClickListener(this);
        binding.buttonsBinding.btn9.setOnClickListener(this);
        binding.buttonsBinding.btnDecimal.setOnClickListener(this);
        binding.buttonsBinding.btnDivide.setOnClickListener(this);
        binding.buttonsBinding.btnMultiply.setOnClickListener(this);
        binding.buttonsBinding.btnPlus.setOnClickListener(this);
        binding.buttonsBinding.btnMinus.setOnClickListener(this);
        binding.buttonsBinding.btnEquals.setOnClickListener(this);
        binding.buttonsBinding.btnSwitch.setOnClickListener(this);

        // The history and help images are also routed through onClick. The history image result
        // comes back in onActivityResult with request code 1.
        binding.historyImage.setOnClickListener(this);
        binding.helpImage.setOnClickListener(this);

        TextViewHelper.applyFont(binding.titleView);
        // The help image is shown only when AppUtils reports a Greater China region; otherwise it
        // is removed from the layout.
        if (AppUtils.isGreaterChinaRegion()) {
            binding.helpImage.setVisibility(View.VISIBLE);
        } else {
            binding.helpImage.setVisibility(View.GONE);
        }
        // 构建语音队列，后续播放使用
        if (PreferenceUtil.getBoolean(getActivity(), "key_voice_playback", false)) {
            // Sounds are loaded here only when the preference is already on. If it is enabled
            // later, playKeySound and speakNumber register the sounds when playback throws.
            registerSounds();
        }
        return root;
    }

    /**
     * Releases the shared SoundPool and clears the static player, its instance and its sound
     * cache. After this, the sounds must be registered again before anything can play.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the sound pool and drop the loaded sounds
        SoundPlayer.getInstance();
        // The pool is read from the static field after the getInstance call and released only if
        // it is non-null.
        SoundPool soundPool = SoundPlayer.soundPool;
        if (soundPool != null) {
            soundPool.release();
        }
        SoundPlayer.soundPool = null;
        SoundPlayer.instance = null;
        SoundPlayer.SoundCache.getSounds(SoundPlayer.cache).clear();
    }

    /** The slide out down animation, for hiding a button panel. */
    public final TranslateAnimation slideOutDown() {
        // Moves the view from its own position down by 100% of its own height. The x offsets stay
        // at 0.
        TranslateAnimation slideOutDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        // 500 ms, matching slideInUp, so the two panels cross in step during a switch.
        slideOutDown.setDuration(500);
        return slideOutDown;
    }

    /** The slide in up animation, for showing a button panel. */
    public final TranslateAnimation slideInUp() {
        // The reverse of slideOutDown: the view starts one full height below its place and rises
        // to it.
        TranslateAnimation slideInUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        slideInUp.setDuration(500);
        return slideInUp;
    }

    /**
     * Dispatches on the view id. Each branch edits titleView and the shared flags, then falls
     * through to the key sound and previewResult. Branches that must not recompute the preview
     * return early: switch, rad/deg, 2nd, equals, history and help.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        // Ids shared by both panels mean that one branch covers, for example, the "7" key on
        // either panel.
        int id = v.getId();
        /** 切换页面 */
        if (id == R.id.btn_switch) {
            // The flag flips before the animations run, so the branch below describes the page
            // being shown now.
            isStandardPage = !isStandardPage;
            if (isStandardPage) {
                // Visibility is set right after the animation starts, so the panel lands in its
                // final state even though it is animated.
                binding.panelBinding.extraLayout.startAnimation(slideOutDown());
                binding.panelBinding.extraLayout.setVisibility(View.GONE);
                binding.buttonsBinding.extraLayout.startAnimation(slideInUp());
                binding.buttonsBinding.extraLayout.setVisibility(View.VISIBLE);
            } else {
                binding.panelBinding.extraLayout.startAnimation(slideInUp());
                binding.panelBinding.extraLayout.setVisibility(View.VISIBLE);
                binding.buttonsBinding.extraLayout.startAnimation(slideOutDown());
                binding.buttonsBinding.extraLayout.setVisibility(View.GONE);
            }
            return;
        }
        /** 以下为科学表达式计算器操作 */
        int keySound = -1;
        // Keys whose sound depends on the 2nd state store it here and play it after the branch.
        // Other keys play their sound at once.
        if (id == R.id.btn_sin) {
            // After a result, a function key starts a new expression instead of applying the
            // function to the result.
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            // Sound ids 22 to 27 follow the order sin, arcsin, cos, arccos, tan, arctan, matching
            // registerSounds.
            if (isSecondFunction) {
                binding.titleView.append("arcsin(");
                keySound = 23;
            } else {
                binding.titleView.append("sin(");
                keySound = 22;
            }
        } else if (id == R.id.btn_cos) {
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            if (isSecondFunction) {
                binding.titleView.append("arccos(");
                keySound = 25;
            } else {
                binding.titleView.append("cos(");
                keySound = 24;
            }
        } else if (id == R.id.btn_tan) {
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            if (isSecondFunction) {
                binding.titleView.append("arctan(");
                keySound = 27;
            } else {
                binding.titleView.append("tan(");
                keySound = 26;
            }
        } else if (id == R.id.btn_e) {
            // The e key appends the label of the science panel's e button, so the text added
            // depends on that button's label.
            playKeySound(19);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(binding.panelBinding.btnE.getText());
        } else if (id == R.id.btn_ln) {
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            if (isSecondFunction) {
                binding.titleView.append("e^");
                keySound = 47;
            } else {
                binding.titleView.append("ln(");
                keySound = 45;
            }
        } else if (id == R.id.btn_lg) {
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            if (isSecondFunction) {
                binding.titleView.append("10^");
                keySound = 46;
            } else {
                binding.titleView.append("lg(");
                keySound = 44;
            }
        } else if (id == R.id.btn_x_y) {
            // The power key continues from the last result. After "=" showing 5, it yields "5^".
            playKeySound(41);
            if (resultShown) {
                // resultShown is cleared only after the append, so both paths end with the
                // expression open for editing.
                binding.titleView.setText(lastResult);
            }
            binding.titleView.append("^");
            resultShown = false;
        } else if (id == R.id.btn_factorial) {
            playKeySound(38);
            // Factorial applies to the last result when one is shown, so 5 followed by this key
            // gives "5!".
            if (resultShown) {
                binding.titleView.setText(lastResult);
            }
            String text = binding.titleView.getText().toString();
            // On an empty expression "0!" is written, so the operator always has an operand.
            if (TextUtils.isEmpty(text)) {
                binding.titleView.append("0!");
            } else {
                binding.titleView.append("!");
            }
            resultShown = false;
        } else if (id == R.id.btn_rad_deg) {
            // degreeMode is a static field on ExpressionEvaluator, so the toggle affects every
            // later evaluation, including previews. The icon and toast show the new mode.
            if (ExpressionEvaluator.degreeMode) {
                playKeySound(21);
                binding.panelBinding.btnRadDeg.setImageResource(R.mipmap.science_rad);
                ExpressionEvaluator.degreeMode = false;
                AppUtils.showToast(getActivity(), getString(R.string.rad));
            } else {
                playKeySound(20);
                binding.panelBinding.btnRadDeg.setImageResource(R.mipmap.science_deg);
                ExpressionEvaluator.degreeMode = true;
                AppUtils.showToast(getActivity(), getString(R.string.deg));
            }
            // The caption keeps its old value until the next key triggers a preview under the new
            // mode.
            return;// don't call previewResult();
        } else if (id == R.id.btn_pi) {
            playKeySound(40);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append("π");
        } else if (id == R.id.btn_reciprocal) {
            // The reciprocal is written as a power of -1. On an empty expression it becomes
            // "0^(-1)".
            playKeySound(39);
            if (resultShown) {
                binding.titleView.setText(lastResult);
            }
            String text = binding.titleView.getText().toString();
            if (TextUtils.isEmpty(text)) {
                binding.titleView.append("0^(-1)");
            } else {
                binding.titleView.append("^(-1)");
            }
            resultShown = false;
        } else if (id == R.id.btn_root) {
            // With 2nd on, this key squares the current value ("^2", sound 42); otherwise it
            // appends a root sign ("√", sound 43). Both continue from the last result.
            if (isSecondFunction) {
                keySound = 42;
                if (resultShown) {
                    binding.titleView.setText(lastResult);
                }
                binding.titleView.append("^2");
                resultShown = false;
            } else {
                keySound = 43;
                if (resultShown) {
                    binding.titleView.setText("" + lastResult);
                }
                binding.titleView.append("√");
                resultShown = false;
            }
        } else if (id == R.id.btn_2nd) {
            // The icons are swapped based on the current state before it flips: if it was on, the
            // primary icons come back; if off, the inverse and exponent icons appear.
            if (isSecondFunction) {
                binding.panelBinding.btnSin.setImageResource(R.mipmap.science_sin);
                binding.panelBinding.btnCos.setImageResource(R.mipmap.science_cos);
                binding.panelBinding.btnTan.setImageResource(R.mipmap.science_tan);
                binding.panelBinding.btnLg.setImageResource(R.mipmap.science_lg);
                binding.panelBinding.btnLn.setImageResource(R.mipmap.science_ln);
                binding.panelBinding.btnRoot.setImageResource(R.mipmap.science_root);
            } else {
                binding.panelBinding.btnSin.setImageResource(R.mipmap.science_arcsin);
                binding.panelBinding.btnCos.setImageResource(R.mipmap.science_arccos);
                binding.panelBinding.btnTan.setImageResource(R.mipmap.science_arctan);
                binding.panelBinding.btnLg.setImageResource(R.mipmap.science_10_x);
                binding.panelBinding.btnLn.setImageResource(R.mipmap.science_e_x);
                binding.panelBinding.btnRoot.setImageResource(R.mipmap.science_square);
            }
            // The flag flips after the icon swap and takes effect on the next function key press.
            isSecondFunction = !isSecondFunction;
            return;// don't call previewResult();
        } else if (id == R.id.btn_left_brackets) {
            // Both brackets start a new expression after a result. A closing bracket pressed right
            // after "=" therefore leaves ")" alone.
            playKeySound(33);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append("(");
        } else if (id == R.id.btn_right_brackets) {
            playKeySound(34);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(")");
        } else if (id == R.id.btn_equals) {
            // Evaluates the expression, shows and speaks the result, saves it to history and
            // switches to result styling. The final return skips previewResult, which would undo
            // the styling.
            playKeySound(32);
            try {
                ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator();
                String content = binding.titleView.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                // lastResult is replaced before the checks below, so even an early return leaves
                // the freshly evaluated text in it.
                lastResult = expressionEvaluator.evaluate(content);

                // 已经输入了等号，不再处理
                if (content.contains("=")) {
                    // An expression that already contains "=" gets no result display or history
                    // entry.
                    return;
                }
                if (TextUtils.isEmpty(lastResult)) {
                    return;
                }

                // A result such as ".5" is shown, spoken and saved as "0.5".
                if (lastResult.startsWith(".")) {
                    lastResult = "0" + lastResult;
                }

                // The evaluator reports failure with the text "Error!". The caption shows the
                // localized error, and lastResult becomes "0" so a following operator continues
                // from 0.
                if ("Error!".equals(lastResult)) {
                    binding.captionView.setText(getString(R.string.error));
                    lastResult = "0";
                } else {
                    binding.captionView.setText(lastResult);
                    // 播报结果
                    speakNumber(lastResult);
                    // Each successful "=" saves one history entry with the current time, the
                    // expression text and the result. Pressing "=" twice saves the same pair
                    // twice.
                    CalculatorHistoryItem calculatorHistoryItem = new CalculatorHistoryItem();
                    calculatorHistoryItem.setExpressionTime(System.currentTimeMillis());
                    calculatorHistoryItem.setExpressionContent(content);
                    calculatorHistoryItem.setExpressionResult(lastResult);
                    calculatorHistoryItem.save();
                }
                // Result styling and resultShown are set for both success and error, so an error
                // also makes the next digit start a new expression.
                showResultStyle();
                resultShown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Also taken when evaluation throws, leaving both text lines unchanged.
            return;
        } else if (id == R.id.btn_0) {
            // Digit keys play sound ids 0 to 9, start a new expression after a result, and append
            // the digit.
            playKeySound(0);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            // The text comes from the science panel's button for either panel, because both share
            // this id.
            binding.titleView.append(binding.panelBinding.btn0.getText());
        } else if (id == R.id.btn_1) {
            playKeySound(1);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(binding.panelBinding.btn1.getText());
        } else if (id == R.id.btn_2) {
            playKeySound(2);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(binding.panelBinding.btn2.getText());
        } else if (id == R.id.btn_3) {
            playKeySound(3);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(binding.panelBinding.btn3.getText());
        } else if (id == R.id.btn_4) {
            playKeySound(4);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(binding.panelBinding.btn4.getText());
        } else if (id == R.id.btn_5) {
            playKeySound(5);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(binding.panelBinding.btn5.getText());
        } else if (id == R.id.btn_6) {
            playKeySound(6);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(binding.panelBinding.btn6.getText());
        } else if (id == R.id.btn_7) {
            playKeySound(7);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(binding.panelBinding.btn7.getText());
        } else if (id == R.id.btn_8) {
            playKeySound(8);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(binding.panelBinding.btn8.getText());
        } else if (id == R.id.btn_9) {
            playKeySound(9);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            binding.titleView.append(binding.panelBinding.btn9.getText());
        } else if (id == R.id.btn_decimal) {
            // Uses sound 18, the same id the voice queue uses for ".".
            playKeySound(18);
            if (resultShown) {
                binding.titleView.setText("");
                resultShown = false;
            }
            // A dot on an empty line becomes "0.", so the expression never begins with a bare dot.
            if (binding.titleView.getText().length() == 0) {
                binding.titleView.append("0");
            }

            // Only a dot directly after another dot is blocked; the early return also skips the
            // preview.
            if (binding.titleView.getText().toString().endsWith(".")) {
                return;
            }

            binding.titleView.append(binding.panelBinding.btnDecimal.getText());
        } else if (id == R.id.btn_plus) {
            // The plus, multiply and divide branches share the same logic: continue from the last
            // result, replace a trailing operator, and do nothing on an empty line.
            playKeySound(28);
            if (resultShown) {
                binding.titleView.setText(lastResult);
            }

            // Read after the possible reset, so a shown result such as "5" becomes "5+".
            String originContent = binding.titleView.getText().toString();
            if (!originContent.isEmpty()) {
                // A trailing +, ÷, × or - is removed first, so "5×" followed by "+" becomes "5+"
                // rather than "5×+".
                if (originContent.endsWith("+")
                        || originContent.endsWith("\u00F7")         // ÷
                        || originContent.endsWith("\u00D7")         // ×
                        || originContent.endsWith("-")
                ) {
                    // 最后一个字符是一个运算符
                    String content = originContent.substring(0, originContent.length() - 1);
                    binding.titleView.setText(content);
                }
                // Inside the non-empty check, so an empty expression cannot begin with "+".
                binding.titleView.append("+");
            }
            resultShown = false;
        } else if (id == R.id.btn_minus) {
            playKeySound(29);
            if (resultShown) {
                binding.titleView.setText(lastResult);
            }
            // Unlike the other operators, minus is appended without any checks. This lets an
            // expression start with a negative sign, as in "-3".
            binding.titleView.append("-");
            resultShown = false;
        } else if (id == R.id.btn_multiply) {
            playKeySound(30);
            if (resultShown) {
                binding.titleView.setText(lastResult);
            }

            String originContent = binding.titleView.getText().toString();
            if (!originContent.isEmpty()) {
                if (originContent.endsWith("+")
                        || originContent.endsWith("\u00F7")         // ÷
                        || originContent.endsWith("\u00D7")         // ×
                        || originContent.endsWith("-")
                ) {
                    // 最后一个字符是一个运算符
                    String content = originContent.substring(0, originContent.length() - 1);
                    binding.titleView.setText(content);
                }
                // Multiply and divide use the same × and ÷ characters that the trailing-operator
                // checks look for, so repeated presses replace each other.
                binding.titleView.append("×");// ×
            }
            resultShown = false;
        } else if (id == R.id.btn_divide) {
            playKeySound(31);
            if (resultShown) {
                binding.titleView.setText(lastResult);
            }

            String originContent = binding.titleView.getText().toString();
            if (!originContent.isEmpty()) {
                if (originContent.endsWith("+")
                        || originContent.endsWith("\u00F7")         // ÷
                        || originContent.endsWith("\u00D7")         // ×
                        || originContent.endsWith("-")
                ) {
                    // 最后一个字符是一个运算符
                    String content = originContent.substring(0, originContent.length() - 1);
                    binding.titleView.setText(content);
                }
                binding.titleView.append("÷");
            }
            resultShown = false;
        } else if (id == R.id.btn_ac) {
            // Clears both lines, the last result and resultShown, so the next operator key starts
            // from an empty expression.
            playKeySound(35);
            resultShown = false;
            binding.titleView.setText("");
            lastResult = "";
            binding.captionView.setText("");
        } else if (id == R.id.btn_clear) {
            playKeySound(36);
            // Removes one character from the end of the expression, whether or not a result is
            // shown. An empty line is left as it is.
            String originText = binding.titleView.getText().toString();
            if (!originText.equals("")) {
                binding.titleView.setText(originText.substring(0, originText.length() - 1));
            }
        } else if (id == R.id.btn_percent) { // 百分号
            playKeySound(37);
            if (resultShown) {
                binding.titleView.setText(lastResult);
            }
            String originContent = binding.titleView.getText().toString();
            // A percent sign is appended only after an operand. It is ignored on an empty line or
            // after an operator, but the shown result still becomes the expression.
            if (!originContent.isEmpty() && !originContent.endsWith("+") && !originContent.endsWith("\u00F7")
                    && !originContent.endsWith("\u00D7") && !originContent.endsWith("-")
            ) {
                binding.titleView.append("%");
            }
            resultShown = false;
        } else if (id == R.id.historyImg) {
            // Request code 1 is the only code that onActivityResult handles.
            Intent intent = new Intent(getActivity(), CalculatorHistoryActivity.class);
            startActivityForResult(intent, 1);
            return;
        } else {
            // Any other id opens the help page only if it is the help image. Both paths return
            // before the preview.
            if (id == R.id.helpImg) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                startActivity(intent);
            }
            return;
        }
        // 播放输入时的声音
        if (keySound >= 0) {
            // Plays the deferred function sound chosen above; keys that already played their sound
            // leave keySound at -1.
            playKeySound(keySound);
        }
        // Every editing key ends here, so the caption always shows a live value of the expression
        // as typed.
        previewResult();
    }

    /**
     * Plays one registered sound id when voice playback is on. It first cancels any spoken result,
     * so a key press interrupts the reading.
     */
    public final void playKeySound(int type) {
        voiceHandler.removeCallbacksAndMessages(null);
        if (PreferenceUtil.getBoolean(getActivity(), "key_voice_playback", false)) {
            try {
                SoundPlayer.getInstance().play(type, 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the sound table is registered, which also covers the case where the
                // preference was turned on after the view was created.
                registerSounds();
            }
        }
    }

    /**
     * Maps sound ids to raw resources on the shared player. The ids here must match those passed
     * to play by onClick and by voiceHandler.
     */
    public final void registerSounds() {
        SoundPlayer player = SoundPlayer.getInstance();
        // Each add returns the player passed to the next call, so the chain always works on one
        // instance.
        player = SoundLoader.add(this, player, 0, R.raw.zero_zh);
        player = SoundLoader.add(this, player, 1, R.raw.one_zh);
        player = SoundLoader.add(this, player, 2, R.raw.two_zh);
        player = SoundLoader.add(this, player, 3, R.raw.three_zh);
        player = SoundLoader.add(this, player, 4, R.raw.four_zh);
        player = SoundLoader.add(this, player, 5, R.raw.five_zh);
        player = SoundLoader.add(this, player, 6, R.raw.six_zh);
        player = SoundLoader.add(this, player, 7, R.raw.seven_zh);
        player = SoundLoader.add(this, player, 8, R.raw.eight_zh);
        player = SoundLoader.add(this, player, 9, R.raw.nine_zh);
        player = SoundLoader.add(this, player, 10, R.raw.ten_zh);
        player = SoundLoader.add(this, player, 11, R.raw.hundred_zh);
        player = SoundLoader.add(this, player, 12, R.raw.thousand_zh);
        player = SoundLoader.add(this, player, 13, R.raw.ten_thousand_zh);
        player = SoundLoader.add(this, player, 14, R.raw.hundred_million_zh);
        player = SoundLoader.add(this, player, 18, R.raw.dot_zh);
        player = SoundLoader.add(this, player, 19, R.raw.e_zh);
        player = SoundLoader.add(this, player, 20, R.raw.angle_zh);
        player = SoundLoader.add(this, player, 21, R.raw.radians_zh);
        player = SoundLoader.add(this, player, 22, R.raw.sine_zh);
        player = SoundLoader.add(this, player, 23, R.raw.arc_sine_zh);
        player = SoundLoader.add(this, player, 24, R.raw.cosine_zh);
        player = SoundLoader.add(this, player, 25, R.raw.arc_cosine_zh);
        player = SoundLoader.add(this, player, 26, R.raw.tangent_zh);
        player = SoundLoader.add(this, player, 27, R.raw.arc_tangent_zh);
        player = SoundLoader.add(this, player, 28, R.raw.plus_zh);
        player = SoundLoader.add(this, player, 29, R.raw.minus_zh);
        player = SoundLoader.add(this, player, 30, R.raw.multiply_zh);
        player = SoundLoader.add(this, player, 31, R.raw.divide_zh);
        player = SoundLoader.add(this, player, 32, R.raw.equal_zh);
        player = SoundLoader.add(this, player, 33, R.raw.left_bracket_zh);
        player = SoundLoader.add(this, player, 34, R.raw.right_bracket_zh);
        player = SoundLoader.add(this, player, 35, R.raw.ac_zh);
        player = SoundLoader.add(this, player, 36, R.raw.delete_zh);
        player = SoundLoader.add(this, player, 31, R.raw.divide_zh);
        player = SoundLoader.add(this, player, 37, R.raw.percent_zh);
        player = SoundLoader.add(this, player, 38, R.raw.factorial_zh);
        player = SoundLoader.add(this, player, 39, R.raw.reciprocal_zh);
        player = SoundLoader.add(this, player, 40, R.raw.pi_zh);
        player = SoundLoader.add(this, player, 41, R.raw.power_zh);
        player = SoundLoader.add(this, player, 42, R.raw.square_zh);
        player = SoundLoader.add(this, player, 43, R.raw.square_root_zh);
        player = SoundLoader.add(this, player, 44, R.raw.logarithm_zh);
        player = SoundLoader.add(this, player, 45, R.raw.natural_logarithm_zh);
        player = SoundLoader.add(this, player, 46, R.raw.ten_power_x_zh);
        player = SoundLoader.add(this, player, 47, R.raw.e_power_x_zh);
        // The last entry goes through addLast on the player itself, with the activity as context,
        // unlike the earlier adds.
        player.addLast(requireActivity(), 48, R.raw.negative_number_zh);
    }

    /**
     * Restores expression styling (large title at 40 sp, small caption at 17 sp), vibrates, and
     * shows the live value in the caption.
     */
    public final void previewResult() {
        binding.titleView.setTextColor(getResources().getColor(R.color.color_text_big));
        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40.0f);
        TextViewHelper.applyFont(binding.titleView);

        binding.captionView.setTextColor(getResources().getColor(R.color.color_text_small));
        binding.captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        // Every editing key passes through here, so each one vibrates when the vibration
        // preference is on.
        vibrateOnKey();

        try {
            ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator();
            String content = binding.titleView.getText().toString();
            if (TextUtils.isEmpty(content)) {
                return;
            }

            // Overwrites lastResult on every preview, so an operator key after "=" uses the last
            // evaluated value.
            lastResult = expressionEvaluator.evaluate(content);

            if (TextUtils.isEmpty(lastResult)) {
                return;
            }

            // Errors and empty results leave the caption showing the last valid preview, so
            // half-typed input such as "5+" does not flash an error.
            if ("Error!".equals(lastResult)) {
                return;
            }

            binding.captionView.setText(lastResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reverse of previewResult: a small title at 17 sp and a large caption at 32 sp mark the
     * caption as the final result.
     */
    public final void showResultStyle() {
        binding.titleView.setTextColor(getResources().getColor(R.color.color_text_small));
        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        TextViewHelper.applyFont(binding.titleView);

        binding.captionView.setTextColor(getResources().getColor(R.color.color_text_big));
        binding.captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32.0f);
        vibrateOnKey();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A history entry replaces both views and leaves the state "=" leaves: the next operator
        // key continues from the entry's result.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Both extras are set on the views as they are; a missing extra makes the view and
                // lastResult empty.
                String content = data.getStringExtra("key_expression_content");
                String result = data.getStringExtra("key_expression_result");
                binding.titleView.setText(content);
                binding.captionView.setText(result);
                lastResult = result;
                resultShown = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Vibrates for 15 ms on a key press, only when the vibration preference is on. It relies on
     * vibrator being set in onCreateView.
     */
    public final void vibrateOnKey() {
        if (PreferenceUtil.getBoolean(getActivity(), "key_shock", false)) {
            vibrator.vibrate(15);
        }
    }
}
