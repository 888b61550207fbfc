/*
 * Drives MainActivity's calculator tab under Robolectric. The tests press key views with
 * performClick and read the fragment's title (expression) and caption (result). They cover the
 * standard panel, the scientific panel's labels and modes, voice and vibration, and the help and
 * history icons. The static degree mode is reset after each test.
 */
package com.belletor.supercalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belletor.supercalculator.bean.CalculatorHistoryItem;
import com.belletor.supercalculator.ui.activity.CalculatorHistoryActivity;
import com.belletor.supercalculator.ui.activity.MainActivity;
import com.belletor.supercalculator.ui.activity.WebViewActivity;
import com.qb.ad.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.calculator.ui.CalculatorFragment;
import app.chinesenumber.SoundPlayer;
import app.util.ExpressionEvaluator;
import app.util.PreferenceUtil;
import ui.binding.ButtonPanelBinding;
import ui.binding.PanelBinding;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private MainActivity main;

    /**
     * The calculator is the fragment tagged "0"; setup() runs the activity through create, start
     * and resume, so the fragment's binding exists.
     */
    private CalculatorFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (CalculatorFragment) main.getSupportFragmentManager().findFragmentByTag("0");
    }

    private static void press(View... keys) {
        for (View key : keys) {
            key.performClick();
        }
    }

    private static String title(CalculatorFragment f) {
        return f.binding.titleView.getText().toString();
    }

    private static String caption(CalculatorFragment f) {
        return f.binding.captionView.getText().toString();
    }

    @After
    public void backToDegrees() {
        ExpressionEvaluator.degreeMode = true;
    }

    @Test
    public void standardKeysPreviewEvaluateSaveAndChain() {
        CalculatorFragment f = open();
        PanelBinding k = f.binding.buttonsBinding;
        // × followed by ÷ leaves only ÷, since the last operator replaces the one before it. The
        // caption previews 2+3÷4 = 2+0.75 = 2.75 without pressing =.
        press(k.btn2, k.btnPlus, k.btn3, k.btnMultiply, k.btnDivide, k.btn4);
        assertEquals("2+3÷4", title(f));
        assertEquals("2.75", caption(f));
        // The two deletes strip 4 and ÷. The expression becomes 2+3×4, which = evaluates and saves
        // to the LitePal history.
        press(k.btnClear, k.btnClear, k.btnMultiply, k.btn4, k.btnEquals);
        assertEquals("14", caption(f));
        List<CalculatorHistoryItem> saved = LitePal.where("expressionContent = ?", "2+3×4")
                .find(CalculatorHistoryItem.class);
        assertEquals("14", saved.get(0).getExpressionResult());
        // An operator continues from the result, a digit starts anew.
        press(k.btnMinus, k.btn4, k.btnPercent, k.btnEquals);
        assertEquals("14-4%", title(f));
        assertEquals("13.96", caption(f));
        press(k.btn1, k.btnDivide, k.btn0, k.btnEquals);
        assertEquals("1÷0", title(f));
        // Division by zero shows the error string; the next operator then starts from 0, as the 0+
        // title shows.
        assertEquals(main.getString(R.string.error), caption(f));
        press(k.btnPlus);
        assertEquals("0+", title(f));
        press(k.btnAc);
        assertEquals("", title(f) + caption(f));
    }

    @Test
    public void scientificPanelAppendsLabelsAndSwitchesModes() {
        CalculatorFragment f = open();
        ButtonPanelBinding s = f.binding.panelBinding;
        press(f.binding.buttonsBinding.btnSwitch);
        assertEquals(View.VISIBLE, s.extraLayout.getVisibility());
        assertEquals(View.GONE, f.binding.buttonsBinding.extraLayout.getVisibility());
        press(s.btnSin, s.btn3, s.btn0, s.btnRightBrackets, s.btnPlus, s.btnLeftBrackets,
                s.btnE, s.btnXY, s.btn2, s.btnRightBrackets, s.btnFactorial, s.btnDecimal, s.btn5);
        // Function keys append their label with an opening bracket, and xʸ appends ^; a decimal
        // point is still appended after !, giving !.5.
        assertEquals("sin(30)+(e^2)!.5", title(f));
        // The four deletes remove 5, ., ! and ), leaving sin(30)+(e^2. The reciprocal key then
        // appends ^(-1), and the second decimal press is dropped because the number already has a
        // point.
        press(s.btnClear, s.btnClear, s.btnClear, s.btnClear, s.btnReciprocal, s.btnRoot, s.btnDecimal, s.btnDecimal, s.btn4);
        assertEquals("sin(30)+(e^2^(-1)√.4", title(f));
        press(s.btnAc, s.btnPi, s.btnEquals);
        // Results show at most eleven decimals, so π reads 3.14159265359.
        assertEquals("3.14159265359", caption(f));

        // The rad/deg key flips the static degreeMode, toasts the new mode and swaps its icon;
        // backToDegrees resets the flag afterwards.
        press(s.btnRadDeg);
        assertFalse(ExpressionEvaluator.degreeMode);
        assertEquals("弧度", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.science_rad, shadowOf(s.btnRadDeg.getDrawable()).getCreatedFromResId());
        // 2nd turns sin into arcsin and √ into a key that appends ^2, and a second 2nd restores
        // the root icon. In radians arcsin(1) = π/2, and (π/2)² ≈ 2.46740110027.
        press(s.btn2nd, s.btnSin, s.btn1, s.btnRightBrackets, s.btnRoot, s.btn2nd);
        assertEquals(R.mipmap.science_root, shadowOf(s.btnRoot.getDrawable()).getCreatedFromResId());
        assertEquals("arcsin(1)^2", title(f));
        assertEquals("2.46740110027", caption(f));
        press(s.btnSwitch);
        assertEquals(View.VISIBLE, f.binding.buttonsBinding.extraLayout.getVisibility());
    }

    @Test
    public void voiceReadsResultAndKeysVibrate() {
        // Both preferences are set before open(), so they are in place when the fragment starts.
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "key_voice_playback", true);
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "key_shock", true);
        CalculatorFragment f = open();
        PanelBinding k = f.binding.buttonsBinding;
        press(k.btnMinus, k.btn1, k.btn2, k.btnEquals);
        // With key_shock on, a key press vibrates; the last vibration lasted 15 ms.
        assertEquals(15, shadowOf(f.vibrator).getMilliseconds());
        // -12 is queued as sign, ten and two. The = sound plays at once, but the queued sounds
        // play only after the looper advances, here by 1.5 s of simulated time.
        assertEquals("[-, 拾, 2]", f.voiceQueue.toString());
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.equal_zh));
        assertFalse(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.negative_number_zh));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.negative_number_zh));
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.ten_zh));
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.two_zh));
        // From 10^12 on the units go on past 亿: 10^12 is read 一万亿.
        f.speakNumber("1000000000000");
        assertEquals("[1, 万, 亿]", f.voiceQueue.toString());
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void iconsOpenHelpAndHistoryWhoseEntryComesBack() {
        CalculatorFragment f = open();
        PanelBinding k = f.binding.buttonsBinding;
        press(k.btn1, k.btnPlus, k.btn2, k.btnEquals);
        // After a result the help icon is visible, and tapping it starts WebViewActivity.
        assertEquals(View.VISIBLE, f.binding.helpImage.getVisibility());
        press(f.binding.helpImage);
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        press(f.binding.historyImage);
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(CalculatorHistoryActivity.class.getName(), history.getComponent().getClassName());
        // A RESULT_OK carrying the two extras is how the history screen returns a tapped entry, as
        // HistoryTest checks.
        shadowOf(main).receiveResult(history, Activity.RESULT_OK, new Intent()
                .putExtra("key_expression_content", "6÷3").putExtra("key_expression_result", "2"));
        assertEquals("6÷3", title(f));
        assertEquals("2", caption(f));
        // The recalled entry is continued as a result of "=" is.
        press(k.btnPlus, k.btn1, k.btnEquals);
        assertEquals("2+1", title(f));
        assertEquals("3", caption(f));
    }
}
