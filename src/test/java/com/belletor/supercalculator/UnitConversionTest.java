/*
 * Drives the unit converter through its screens under Robolectric and checks both the text the
 * result rows show and the converter's own numbers. A detail screen is built from an Intent whose
 * "id" extra picks the category (0 to 14). The tests then reach into its fields (converter,
 * unitNames, currentUnit, refresh) as well as its views. Rows are read by asking the list adapter
 * to draw each one afresh and matching its title, so no list layout is needed.
 */
package com.belletor.supercalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.belletor.supercalculator.ui.activity.MainActivity;
import com.belletor.supercalculator.ui.activity.UnitDetailActivity;
import com.qb.ad.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unit.Converter;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionTest {

    /**
     * Runs the screen through setup (create, start, resume, visible), so its list is already
     * filled when it is returned.
     */
    private static UnitDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(UnitDetailActivity.class, intent).setup().get();
    }

    /** The list row whose title is the given unit name, as the adapter draws it. */
    private static View row(UnitDetailActivity a, String title) {
        // Every call draws each row anew with no view to recycle, so a row read after the input or
        // base changes shows the current result. The tests click views inside these detached rows,
        // so they rely on getView giving each row its own click listener.
        ListView list = a.findViewById(R.id.unitListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(text(row, R.id.unitTitleTv))) {
                return row;
            }
        }
        // A missing title fails the test here, naming the title, instead of handing back null.
        throw new AssertionError("no row " + title);
    }

    private static String text(View v, int id) {
        // The id must name a TextView inside v, which may be a single row or the whole decor view.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Converts v from the base to the unit, then that result back to the base, so a matching pair
     * of factors gives v again: 3 m is 0.003 km, and back 3 m.
     */
    private static double roundTrip(Converter c, String unit, double v) {
        return c.convert(unit, c.getBaseUnit(), c.convert(c.getBaseUnit(), unit, v));
    }

    @Test
    public void unitTabOpensLengthConvertsTypedValueAndTappedUnitBecomesBase() {
        // The category fragment, tagged "1", has a view only after the tab change and one
        // main-looper pass.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) main.getSupportFragmentManager().findFragmentByTag("1").getView();
        // The grid creates child views only on layout, so without this measure and layout
        // getChildAt would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Fifteen categories, matching the ids 0 to 14 that the round-trip test walks; child 14
        // being drawn shows all of them fit the 1920 px height.
        assertEquals(15, grid.getCount());
        assertEquals("电流", text(grid.getChildAt(14), R.id.catTextView));
        assertEquals("长度", text(grid.getChildAt(0), R.id.catTextView));
        grid.getChildAt(0).findViewById(R.id.catItemParent).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UnitDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("长度", intent.getStringExtra("title"));
        // Robolectric records the started activity instead of launching it, so the detail screen
        // is built by hand from the recorded intent.
        UnitDetailActivity a = Robolectric.buildActivity(UnitDetailActivity.class, intent).setup().get();

        assertEquals("长度", text(a.getWindow().getDecorView(), R.id.titleTextView));
        assertEquals("米", text(a.getWindow().getDecorView(), R.id.unitBaseTitleTv));
        assertEquals("m", text(a.getWindow().getDecorView(), R.id.unitBaseSymbolTv));
        // Empty input converts 1 m; the base unit has no row of its own.
        assertEquals("0.001 km", text(row(a, "千米"), R.id.unitResultTv));
        // Results keep at most seven decimals: 1 m is 1.09361329… yd, shown as 1.0936133.
        assertEquals("1.0936133 yd", text(row(a, "码"), R.id.unitResultTv));
        ((EditText) a.findViewById(R.id.inputEdit)).setText("1000");
        // 1000 m shows as a bare 1 with no ".0", and large results get thousands separators: 1000
        // m is 10^9 μm, shown as 1,000,000,000.
        assertEquals("1 km", text(row(a, "千米"), R.id.unitResultTv));
        assertEquals("1,000,000,000 μm", text(row(a, "微米"), R.id.unitResultTv));

        // Tapping the kilometre row makes it the base: 1000 km in metres.
        row(a, "千米").findViewById(R.id.itemLayout).performClick();
        assertEquals("千米", text(a.getWindow().getDecorView(), R.id.unitBaseTitleTv));
        assertEquals("km", text(a.getWindow().getDecorView(), R.id.unitBaseSymbolTv));
        // The typed 1000 is kept and now read in km; the metre is no longer the base, so it gains
        // a row: 1000 × 1000 = 1,000,000 m.
        assertEquals("1,000,000 m", text(row(a, "米"), R.id.unitResultTv));

        // Text that is no number empties the list.
        ((EditText) a.findViewById(R.id.inputEdit)).setText("-");
        // Checked through the adapter count, so it holds whether or not the list has been laid
        // out.
        assertEquals(0, ((ListView) a.findViewById(R.id.unitListView)).getAdapter().getCount());
    }

    @Test
    public void everyListedUnitRoundTripsThroughItsCategoryBase() {
        // The row index is the category id; each row holds the resource arrays of that id's
        // regional unit lists, and each list is checked on its own. Id 2, given no arrays, falls
        // back to the screen's own unitNames.
        int[][] regional = {
                {R.array.length_cn, R.array.length_tw, R.array.length},
                {R.array.area_cn, R.array.area_tw, R.array.area}, {},
                {R.array.weight_cn, R.array.weight_tw, R.array.weight_hk, R.array.weight_sg, R.array.weight}};
        for (int id = 0; id <= 14; id++) {
            UnitDetailActivity a = open(id);
            // regional has four rows, so every id from 4 up also uses unitNames.
            int[] arrays = id < regional.length ? regional[id] : new int[0];
            String[][] lists = {a.unitNames};
            if (arrays.length > 0) {
                lists = new String[arrays.length][];
                for (int i = 0; i < arrays.length; i++) {
                    lists[i] = a.getResources().getStringArray(arrays[i]);
                }
            }
            for (String[] units : lists) {
                // Every list must contain the converter's base unit, so all of a category's lists
                // share one base.
                assertTrue(Arrays.asList(units).contains(a.converter.getBaseUnit()));
                for (String unit : units) {
                    // A label the converter does not know gives 0, so a nonzero result from 3 base
                    // units shows each listed label is known; the label is the failure message.
                    assertNotEquals(unit, 0, a.converter.convert(a.converter.getBaseUnit(), unit, 3), 0);
                    // 3 base units out and back must return within 1e-6, which catches a factor
                    // that is right one way but not the other.
                    assertEquals(unit, 3, roundTrip(a.converter, unit, 3), 1e-6);
                }
            }
        }
    }

    @Test
    public void fuelDistancePerVolumeIsTheReciprocalOfLitresPer100km() {
        // Category 13: the 8 typed below is in its starting base, L/100km, which gets a row of its
        // own only after the base changes.
        UnitDetailActivity a = open(13);
        ((EditText) a.findViewById(R.id.inputEdit)).setText("8");
        // Distance per volume is the reciprocal, 100 / 8 = 12.5 km/L; litres per 10 km scale
        // linearly instead, 8 / 10 = 0.8.
        assertEquals("12.5 km/L", text(row(a, "公里/升"), R.id.unitResultTv));
        assertEquals("29.4018125 mpg US", text(row(a, "英里/美制加仑"), R.id.unitResultTv));
        assertEquals("0.8 L/10km", text(row(a, "升/十公里"), R.id.unitResultTv));

        // Making km/L the base and typing 12.5 must give back 8 L/100km, so the reciprocal holds
        // in both directions.
        row(a, "公里/升").findViewById(R.id.itemLayout).performClick();
        ((EditText) a.findViewById(R.id.inputEdit)).setText("12.5");
        assertEquals("8 L/100km", text(row(a, "升/百公里"), R.id.unitResultTv));
    }

    @Test
    public void temperatureOffsetsBitrateAndUnknownUnits() {
        // Converter keys are full labels with the symbol in brackets, unlike the bare row titles.
        // Temperatures need offsets as well as factors: 100 ℃ is 100 × 9/5 + 32 = 212 ℉, and -40
        // is the value both scales share.
        Converter t = open(4).converter;
        String c = "摄氏度(℃)";
        assertEquals(212, t.convert(c, "华氏度(℉)", 100), 1e-9);
        assertEquals(-40, t.convert("华氏度(℉)", c, -40), 1e-9);
        // 0 ℃ is 273.15 K, and on the Rankine scale 273.15 × 9/5 = 491.67; 100 ℃ is 100 × 4/5 = 80
        // on the Réaumur scale.
        assertEquals(273.15, t.convert(c, "开尔文(K)", 0), 1e-9);
        assertEquals(491.67, t.convert(c, "兰氏度(°R)", 0), 1e-9);
        assertEquals(80, t.convert(c, "列氏度(°Ré)", 100), 1e-9);

        UnitDetailActivity bitrate = open(12);
        ((EditText) bitrate.findViewById(R.id.inputEdit)).setText("8");
        // Here the base changes by setting currentUnit to a full label and calling refresh, with
        // no row click: 8 Mbps is 8 / 8 = 1 MB/s and 8 × 1000 = 8,000 Kbps.
        bitrate.currentUnit = "兆比特/秒(Mbps)";
        bitrate.refresh();
        assertEquals("1 MB/s", text(row(bitrate, "兆字节/秒"), R.id.unitResultTv));
        assertEquals("8,000 Kbps", text(row(bitrate, "千比特/秒"), R.id.unitResultTv));
        // Prefixes step by 1000, not 1024: 1 Gbps is 1000 Mbps, which at 8 bits per byte is 125
        // MB/s.
        assertEquals(125, bitrate.converter.convert("吉比特/秒(Gbps)", "兆字节/秒(MB/s)", 1), 1e-9);
        // A label the category does not know converts to 0, the same unit to itself.
        assertEquals(0, bitrate.converter.convert("米(m)", "比特/秒(bps)", 5), 0);
        // The length label is as unknown to temperature as to data rates.
        assertEquals(0, t.convert("米(m)", c, 5), 0);
        assertEquals(5, t.convert("米(m)", "米(m)", 5), 0);
    }
}
