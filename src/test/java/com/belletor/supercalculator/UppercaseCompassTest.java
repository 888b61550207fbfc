/*
 * Tests the screen that writes an amount in Chinese capitals, the compass screen, and
 * AppUtils.toChineseCurrency on its own, all under Robolectric. press clicks keypad buttons by id
 * in order and returns the input field's text after the last one; preview returns the result field
 * that the screen keeps in step with it. The compass test adds a fake accelerometer and magnetic
 * sensor to the shadow SensorManager before the activity is built. It then pushes readings to the
 * registered listeners and reads the heading label, the dial's rotation and the dial's drawable
 * bounds.
 */
package com.belletor.supercalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.belletor.supercalculator.ui.activity.CompassActivity;
import com.belletor.supercalculator.ui.activity.UppercaseActivity;
import com.qb.ad.sdk.R;

import java.math.BigDecimal;

import app.util.AppUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class UppercaseCompassTest {

    /**
     * Clicks run synchronously in the given order, so the text read afterwards already reflects
     * every key.
     */
    private static String press(UppercaseActivity activity, int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
        return ((TextView) activity.findViewById(R.id.input)).getText().toString();
    }

    private static String preview(UppercaseActivity activity) {
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void keysBuildAmountAndPreviewShowsCapitals() {
        UppercaseActivity activity = Robolectric.setupActivity(UppercaseActivity.class);
        assertEquals("1234.5", press(activity, R.id.one, R.id.two, R.id.three, R.id.four, R.id.dot, R.id.five));
        assertEquals("壹仟贰佰叁拾肆元伍角", preview(activity));
        // Delete removes one character from the end: three presses take 5, the dot and 4 off
        // 1234.5, leaving 123.
        assertEquals("123", press(activity, R.id.delete, R.id.delete, R.id.delete));
        assertEquals("壹佰贰拾叁元整", preview(activity));
        // AC resets the input to "0", not to empty, and 0 still gets a full capitals preview.
        assertEquals("0", press(activity, R.id.ac));
        assertEquals("零元整", preview(activity));
        // Deleting from "0" leaves a state whose preview is the uppercase_zero string rather than
        // the capitals of 0.
        press(activity, R.id.delete);
        assertEquals(activity.getString(R.string.uppercase_zero), preview(activity));
        press(activity, R.id.backBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inputLimits() {
        UppercaseActivity activity = Robolectric.setupActivity(UppercaseActivity.class);
        // no leading zero; a dot on empty input starts "0."; one dot; two decimals at most
        assertEquals("0.0", press(activity, R.id.zero, R.id.dot, R.id.zero, R.id.dot));
        // Trace: zero adds no leading zero, the dot makes "0.", zero gives "0.0" and the second
        // dot is refused; five makes "0.05", and six is refused as a third decimal. With no yuan,
        // the preview holds only the fen.
        assertEquals("0.05", press(activity, R.id.five, R.id.six));
        assertEquals("伍分", preview(activity));
        // the limit is checked before a key: 11 nines are under 1E11 and take one more, then no more
        press(activity, R.id.ac);
        // Eleven nines are 99,999,999,999, under the 1E11 checked before each key, so a twelfth
        // nine is taken; at 999,999,999,999 the next nine, the zero and even the dot are all
        // refused.
        for (int i = 0; i < 11; i++) press(activity, R.id.nine);
        assertEquals("999999999999", press(activity, R.id.nine, R.id.nine, R.id.zero, R.id.dot));
        // The twelve digits are read in groups of four: 9999 亿, 9999 万, 9999 元, then 整.
        assertEquals("玖仟玖佰玖拾玖亿玖仟玖佰玖拾玖万玖仟玖佰玖拾玖元整", preview(activity));
    }

    @Test
    public void compassTurnsByHeadingFromSensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // The sensors go into the shadow manager before the activity is built, so they are there
        // when the screen looks them up.
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadow.addSensor(accelerometer);
        shadow.addSensor(magnetic);
        CompassActivity activity = Robolectric.setupActivity(CompassActivity.class);
        // lying flat, magnetic north to the device's left: the top points east
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.81f}).build());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[] {-30f, 0f, -40f}).build());
        assertEquals("方位 90°", ((TextView) activity.findViewById(R.id.tvLabel)).getText().toString());
        // Flat, only x and y of the field count: (-30, 0) puts north 90° round from the top. The
        // dial is rotated by minus the heading.
        assertEquals(-90f, activity.findViewById(R.id.compassView).getRotation(), 0.01f);

        // The dial keeps filling its view, centred, as the heading text changes width.
        ImageView dial = activity.findViewById(R.id.compassView);
        // The two readings give headings of -135° and then -60°. The label shows the last as 300°,
        // so negative headings are wrapped into 0–359, and the text grows from two digits to
        // three. The looper runs after each reading so layout keeps up.
        for (float[] north : new float[][] {{21.21f, -21.21f, -40f}, {25.98f, 15f, -40f}}) {
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(magnetic).setValues(north).build());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("方位 300°", ((TextView) activity.findViewById(R.id.tvLabel)).getText().toString());
        // Bounds equal to the view's own size mean the dial still fills the view from its corner
        // after the label changed width.
        assertEquals(new Rect(0, 0, dial.getWidth(), dial.getHeight()), dial.getDrawable().getBounds());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void capitalsForMoney() {
        // 整 closes only amounts with no fraction. An amount under one yuan drops the yuan part
        // entirely (0.5 gives just 伍角), while 0 itself still reads 零元整.
        String[][] cases = {
                // zeros inside the number, one 零 per gap
                {"1001", "壹仟零壹元整"}, {"1010", "壹仟零壹拾元整"}, {"100.05", "壹佰元零伍分"},
                // 万 and 亿 groups
                {"10010", "壹万零壹拾元整"}, {"1000100", "壹佰万零壹佰元整"}, {"110000000", "壹亿壹仟万元整"},
                {"100000001", "壹亿零壹元整"}, {"123456789012", "壹仟贰佰叁拾肆亿伍仟陆佰柒拾捌万玖仟零壹拾贰元整"},
                // decimals
                {"0.5", "伍角"}, {"0.55", "伍角伍分"}, {"10.5", "壹拾元伍角"}, {"0", "零元整"}, {"12.", "壹拾贰元整"},
        };
        // The amount string doubles as the assertion message, so a failure names its case; "12."
        // parses as the BigDecimal 12.
        for (String[] c : cases) assertEquals(c[0], c[1], AppUtils.toChineseCurrency(new BigDecimal(c[0])));
    }
}
