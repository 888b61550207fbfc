/*
 * Tests the toolbox tab and the tools it opens: a BMI calculator with its input checks and level
 * table, a base converter that enables only the keys each base can use, and a currency entry. That
 * entry either opens a market page or launches the app once it is installed. tapTool goes through
 * the real grid on the main screen and returns the started intent, and openTool replays that
 * intent into the named activity, so each grid position is checked against its tool. Other tests
 * build the tool activities directly, and the BMI level boundaries are checked on UnitConverter
 * alone.
 */
package com.belletor.supercalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.belletor.supercalculator.ui.activity.BMIActivity;
import com.belletor.supercalculator.ui.activity.HexConvertActivity;
import com.belletor.supercalculator.ui.activity.MainActivity;
import com.qb.ad.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import unit.UnitConverter;

@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {

    /** Opens the toolbox tab of the main screen, taps the grid cell of the tool and returns what it starts. */
    private static Intent tapTool(int position) {
        // A new MainActivity on each call, so one tap's started intent never mixes with another's.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The toolbox fragment's root view is the grid; it is measured and laid out at 1080 by
        // 1920 because an AdapterView has no child cells for getChildAt until layout.
        GridView grid = (GridView) main.getSupportFragmentManager().findFragmentByTag("2").getView();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Six tools; the tests use positions 0 (BMI), 1 (base conversion) and 5 (currency).
        assertEquals(6, grid.getCount());
        grid.getChildAt(position).findViewById(R.id.catItemParent).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the tool and starts the activity it asks for. */
    private static <T extends Activity> T openTool(int position, Class<T> type) {
        Intent intent = tapTool(position);
        // Checks that the cell targets the expected activity before starting that activity with
        // the very same intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void bmi(BMIActivity a, String height, String weight) {
        ((EditText) a.findViewById(R.id.inputHeight)).setText(height);
        ((EditText) a.findViewById(R.id.inputWeight)).setText(weight);
        // The inputs are read only when calculate is tapped.
        a.findViewById(R.id.calculate_button).performClick();
    }

    private static void keys(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
    }

    @Test
    public void toolboxOpensBmiWhichRatesHeightAndWeight() {
        BMIActivity a = openTool(0, BMIActivity.class);
        // 70 / 1.75² = 70 / 3.0625 ≈ 22.86, shown as 22.9, which lies in the normal level from
        // 18.5 to below 24.0.
        bmi(a, "175", "70");
        assertEquals("22.9", text(a, R.id.bmiResult));
        assertEquals("正常", text(a, R.id.bmiResultDesc));
        assertEquals("标准体重:64.9kg", text(a, R.id.standard_height_text));
        assertEquals("相关疾病风险:平均水平", text(a, R.id.disease_occur_level_text));
        // The table is rebuilt, not appended to: a divider and a cell for each of the four levels.
        LinearLayout conditions = a.findViewById(R.id.desc_parent);
        // Four levels give eight children, so index 7 is the last level's cell, and the index
        // row's cell 7 holds that level's threshold.
        assertEquals(8, conditions.getChildCount());
        assertEquals("肥胖", ((TextView) conditions.getChildAt(7)).getText().toString());
        assertEquals("≥28.0", ((TextView) ((LinearLayout) a.findViewById(R.id.index_parent)).getChildAt(7)).getText().toString());
    }

    @Test
    public void toolboxOpensBaseConversionWhichShowsTheOtherThreeBases() {
        HexConvertActivity a = openTool(1, HexConvertActivity.class);
        // Decimal 255 typed on the keys shows as 11111111, 377 and ff in the other three rows.
        keys(a, R.id.two, R.id.five, R.id.five);
        assertEquals("11111111", text(a, R.id.oneValueTv));
        assertEquals("377", text(a, R.id.twoValueTv));
        assertEquals("ff", text(a, R.id.threeValueTv));
    }

    @Test
    public void currencyOpensItsMarketPageUntilInstalledThenLaunchesIt() throws Exception {
        // With the currency app absent, position 5 starts a market page intent.
        assertEquals("market://details?id=com.zhima.currency", tapTool(5).getData().toString());

        ComponentName app = new ComponentName("com.zhima.currency", "com.zhima.currency.MainActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registering a launcher activity for the package makes the next tap start that component
        // instead.
        packages.addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(app, launcher);
        assertEquals(app, tapTool(5).getComponent());
    }

    @Test
    public void bmiRejectsOutOfRangeInputAndReadsCommas() {
        BMIActivity a = Robolectric.buildActivity(BMIActivity.class).setup().get();
        // Height 29 or 281, weight 19 or 501, and an empty height each bring the error toast and
        // leave the result empty.
        String[][] bad = {{"29", "70"}, {"281", "70"}, {"175", "19"}, {"175", "501"}, {"", "70"}};
        for (String[] in : bad) {
            ShadowToast.reset();
            bmi(a, in[0], in[1]);
            assertEquals("输入有误，请检查", ShadowToast.getTextOfLatestToast());
            assertEquals("", text(a, R.id.bmiResult));
        }
        ShadowToast.reset();
        // A comma is read as a decimal point, so "180,0" is 180, and 81 / 1.8² = 81 / 3.24 = 25.0,
        // which falls in the level from 24.0 to below 28.0.
        bmi(a, "180,0", "81");
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("25.0", text(a, R.id.bmiResult));
        assertEquals("偏胖", text(a, R.id.bmiResultDesc));
        assertEquals("标准体重:68.7kg", text(a, R.id.standard_height_text));
        assertEquals("相关疾病风险:增加", text(a, R.id.disease_occur_level_text));
    }

    @Test
    public void bmiLevelsChangeAtTheirThresholds() {
        UnitConverter c = new UnitConverter(RuntimeEnvironment.getApplication(), 14);
        // Levels rise at 18.5, 24.0 and 28.0, and values just under a threshold, such as 23.95 and
        // 27.95, stay in the lower level.
        double[] bmi = {0, 18.4, 18.5, 23.9, 23.95, 24.0, 27.9, 27.95, 28.0, 60};
        int[] level = {0, 0, 1, 1, 1, 2, 2, 2, 3, 3};
        for (int i = 0; i < bmi.length; i++) {
            assertEquals("BMI " + bmi[i], level[i], c.getBmiLevel(bmi[i]));
        }
    }

    private static void assertEnabled(Activity a, boolean enabled, int... ids) {
        for (int id : ids) {
            // The resource entry name is the failure message, so a failing check names the key.
            assertEquals(a.getResources().getResourceEntryName(id), enabled, a.findViewById(id).isEnabled());
        }
    }

    @Test
    public void eachBaseDisablesTheKeysItCannotUseAndARowTapSwitchesBase() {
        HexConvertActivity a = Robolectric.buildActivity(HexConvertActivity.class).setup().get();
        int[] letters = {R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d, R.id.btn_e, R.id.btn_f};
        int[] twoToSeven = {R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven};
        int[] eightNine = {R.id.eight, R.id.nine};
        int[] always = {R.id.zero, R.id.one, R.id.dot, R.id.ac, R.id.delete};
        // Decimal is the starting base: the letters are off and digits 2 to 9 are on.
        assertEquals("十进制", text(a, R.id.baseTitleTv));
        assertEnabled(a, false, letters);
        assertEnabled(a, true, twoToSeven);
        assertEnabled(a, true, eightNine);

        // Typing 1 and then tapping the binary row switches base and resets the value to 0, so the
        // typed digit is lost.
        keys(a, R.id.one, R.id.oneLayout); // binary row: resets to 0
        assertEquals("二进制", text(a, R.id.baseTitleTv));
        assertEquals("0", text(a, R.id.baseValueTv));
        assertEnabled(a, false, letters);
        assertEnabled(a, false, twoToSeven);
        assertEnabled(a, false, eightNine);
        assertEnabled(a, true, always);
        // 101 in binary shows as 5 in the second row.
        keys(a, R.id.one, R.id.zero, R.id.one);
        assertEquals("101", text(a, R.id.baseValueTv));
        assertEquals("5", text(a, R.id.twoValueTv));

        // In hex every key is on; letters are entered in upper case, and FF shows as 255 in the
        // third row.
        keys(a, R.id.threeLayout); // hex row
        assertEquals("十六进制", text(a, R.id.baseTitleTv));
        assertEnabled(a, true, letters);
        assertEnabled(a, true, twoToSeven);
        assertEnabled(a, true, eightNine);
        keys(a, R.id.btn_f, R.id.btn_f);
        assertEquals("FF", text(a, R.id.baseValueTv));
        assertEquals("255", text(a, R.id.threeValueTv));

        // In octal only 8, 9 and the letters are off.
        keys(a, R.id.twoLayout); // octal row
        assertEquals("八进制", text(a, R.id.baseTitleTv));
        assertEnabled(a, false, letters);
        assertEnabled(a, true, twoToSeven);
        assertEnabled(a, false, eightNine);
    }

    @Test
    public void leadingZeroDropsButFractionsKeepIt() {
        HexConvertActivity a = Robolectric.buildActivity(HexConvertActivity.class).setup().get();
        // After clearing, a digit replaces the lone 0 rather than being appended to it.
        keys(a, R.id.ac, R.id.five);
        assertEquals("5", text(a, R.id.baseValueTv));
        // The second dot is ignored and the leading 0 is kept for a fraction; while a fraction is
        // shown, the other rows stay empty.
        keys(a, R.id.ac, R.id.dot, R.id.dot, R.id.five);
        assertEquals("0.5", text(a, R.id.baseValueTv));
        assertEquals("", text(a, R.id.oneValueTv));
        // Four deletes empty the input entirely, and the other rows then show 0.
        keys(a, R.id.delete, R.id.delete, R.id.delete, R.id.delete);
        assertEquals("", text(a, R.id.baseValueTv));
        assertEquals("0", text(a, R.id.oneValueTv));
        assertFalse(a.isFinishing());
        // The back button finishes the converter.
        keys(a, R.id.backBtn);
        assertTrue(a.isFinishing());
    }
}
