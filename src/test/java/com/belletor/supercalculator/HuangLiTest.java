/*
 * Drives the lunar almanac screen under Robolectric against a local calendar data server, which
 * requests reach through the JVM's HTTP proxy properties. Each test uses serve to choose whether
 * that server answers or is already closed. It then opens the activity and reads text views by id,
 * after pumping the main looper until the loading frame hides. The tests cover a fetched day
 * versus a cached day, emptied fields on network failure, and day stepping that jumps to today
 * beyond the 1902–2037 range. They also cover the date picker's confirm and today buttons, the
 * lunar year just before the Spring Festival, and the companion-app button. tearDown relies on
 * serve having run, because serve is what creates the server and sets the proxy properties.
 */
package com.belletor.supercalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belletor.supercalculator.ui.activity.HuangLiActivity;
import com.qb.ad.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

import calendarserver.CalendarDataServer;

@RunWith(RobolectricTestRunner.class)
public class HuangLiTest {

    /**
     * Created anew by serve in each test; tearDown calls stop on it, so every test here calls
     * serve before anything else.
     */
    private CalendarDataServer server;

    /** The app's URL stays; the JVM's HTTP proxy points OkHttp at the stand-in (or at a closed port). */
    private void serve(boolean on) throws Exception {
        // Port 0 lets the server take any free port; getPort then reports the chosen one, and that
        // is the port written into the proxy property.
        server = new CalendarDataServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // Stopping at once leaves the proxy aimed at a closed port, so every request fails; this
        // is how the offline tests get a network failure.
        if (!on) {
            server.stop();
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Clearing the proxy properties keeps later test classes from sending their HTTP requests
        // to this closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static HuangLiActivity open() {
        // setup takes the activity through create, start and resume, so the first month request
        // has been made by the time the tests look at the loading frame.
        return Robolectric.buildActivity(HuangLiActivity.class).setup().get();
    }

    private static String text(HuangLiActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the month request has answered (the loading frame hides). */
    private static void awaitReply(HuangLiActivity a) throws InterruptedException {
        // Polls at most 200 times with 50 ms sleeps, about 10 seconds; the sleep gives the reply
        // time to arrive off the main thread, and idle then runs whatever it posted to the main
        // looper.
        for (int i = 0; i < 200 && a.binding.contentFrame.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no reply came within the limit, the test fails here instead of asserting on stale or
        // empty text.
        assertEquals(View.GONE, a.binding.contentFrame.getVisibility());
    }

    @Test
    public void showsLunarDateAndFetchedDayThenCachedDay() throws Exception {
        serve(true);
        HuangLiActivity a = open();
        awaitReply(a);
        // GregorianCalendar months are zero-based, so (2024, 2, 5) is 5 March 2024, matching the
        // "2024年3月5日" asserted below.
        a.showDate(new GregorianCalendar(2024, 2, 5).getTime());
        // A day outside the month already loaded shows the loading frame again until that month's
        // data arrives.
        assertEquals(View.VISIBLE, a.binding.contentFrame.getVisibility());
        awaitReply(a);
        assertEquals("2024年3月5日\t周二", text(a, R.id.solar_date));
        assertEquals("5", text(a, R.id.solar_day));
        assertEquals("农历甲辰年正月廿五", text(a, R.id.lunar_date));
        assertEquals("甲辰年\t丁卯月\t戊辰日\t「属龙」", text(a, R.id.zodiac_date));
        assertEquals("祭祀 扫舍 塞穴", text(a, R.id.good_content));
        assertEquals("栽种 作灶 安葬 嫁娶", text(a, R.id.bad_content));
        assertEquals("大林木", text(a, R.id.wuxing_content));
        assertEquals("冲", text(a, R.id.circle_chong));

        // With the server gone any new request would fail, so the details shown for 31 March can
        // only come from the whole March reply cached by the first fetch.
        server.stop();
        HuangLiActivity again = open();
        again.showDate(new GregorianCalendar(2024, 2, 31).getTime());
        // Cached with the whole month: shown at once, no request.
        assertEquals(View.GONE, again.binding.contentFrame.getVisibility());
        assertFalse(text(again, R.id.good_content).isEmpty());
        assertFalse(text(again, R.id.chong_content).isEmpty());
    }

    @Test
    public void networkFailureClearsTheFields() throws Exception {
        serve(false);
        HuangLiActivity a = open();
        awaitReply(a);
        // After the failed request the fetched almanac fields are empty, yet the lunar date is
        // still filled, since it needs no reply.
        assertEquals("", text(a, R.id.good_content));
        assertEquals("", text(a, R.id.zhibanxingshen_content));
        assertFalse(text(a, R.id.lunar_date).isEmpty());
    }

    @Test
    public void prevAndNextMoveOneDayAndJumpToTodayAtTheRangeEnds() throws Exception {
        serve(false);
        HuangLiActivity a = open();
        // Today's day of month, which the activity is expected to show when a step leaves the
        // supported date range.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Month 1 is February; 2024 is a leap year, so one step forward from the 28th reaches the
        // 29th, and two steps back then land on the 27th.
        a.showDate(new GregorianCalendar(2024, 1, 28).getTime());
        a.findViewById(R.id.nextDayButton).performClick();
        assertEquals("2024年2月29日\t周四", text(a, R.id.solar_date));
        a.findViewById(R.id.preDayButton).performClick();
        a.findViewById(R.id.preDayButton).performClick();
        assertEquals("27", text(a, R.id.solar_day));

        // 1 January 1902 and 31 December 2037 are the ends of the picker's year range; stepping
        // past either end neither wraps nor stops but jumps to today.
        a.showDate(new GregorianCalendar(1902, 0, 1).getTime());
        a.findViewById(R.id.preDayButton).performClick();
        assertEquals(today, text(a, R.id.solar_day));
        a.showDate(new GregorianCalendar(2037, 11, 31).getTime());
        a.findViewById(R.id.nextDayButton).performClick();
        assertEquals(today, text(a, R.id.solar_day));
    }

    @Test
    public void pickerConfirmShowsTheChosenDayAndTodayReturns() throws Exception {
        serve(false);
        HuangLiActivity a = open();
        // Tapping the title date opens the picker dialog; wheel then reaches its year, month and
        // day NumberPickers by child position.
        a.findViewById(R.id.ll_titleDate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        NumberPicker year = wheel(dialog, 0);
        assertEquals(1902, year.getMinValue());
        assertEquals(2037, year.getMaxValue());
        year.setValue(2024);
        // Picker month values are one-based, unlike GregorianCalendar: 3 here is March, and with
        // day 5 the choice is 5 March 2024.
        wheel(dialog, 1).setValue(3);
        wheel(dialog, 2).setValue(5);
        // The lunar tab names the days by their lunar day.
        dialog.findViewById(R.id.tab_lunar).performClick();
        assertTrue(a.picker.options.lunarCalendar);
        // Index 4 is the fifth day, 5 March 2024, whose lunar name 廿五 agrees with the lunar date
        // asserted in the first test.
        assertEquals("廿五", wheel(dialog, 2).getDisplayedValues()[4]);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("2024年3月5日\t周二", text(a, R.id.solar_date));
        assertEquals("2024年3月", text(a, R.id.title_date));

        a.findViewById(R.id.ll_titleDate).performClick();
        // The same dialog object is shown again by the second tap, so the reference taken earlier
        // can still press its today button and see it close.
        dialog.findViewById(R.id.btn_today).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), text(a, R.id.solar_day));
    }

    @Test
    public void beforeTheSpringFestivalTheLunarLineNamesTheOldYear() throws Exception {
        serve(false);
        HuangLiActivity a = open();
        a.findViewById(R.id.ll_titleDate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        wheel(dialog, 0).setValue(2024);
        // Month 2 on the one-based wheel is February; 9 February 2024 is lunar 腊月三十, the last day
        // of the 癸卯 year, so year and zodiac are still the old ones.
        wheel(dialog, 1).setValue(2);
        wheel(dialog, 2).setValue(9);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("农历癸卯年腊月三十", text(a, R.id.lunar_date));
        assertEquals("癸卯年\t丙寅月\t癸卯日\t「属兔」", text(a, R.id.zodiac_date));
    }

    private static NumberPicker wheel(Dialog dialog, int index) {
        // The timepicker container holds the wheels as its children in year, month, day order.
        return (NumberPicker) ((ViewGroup) dialog.findViewById(R.id.timepicker)).getChildAt(index);
    }

    @Test
    public void companionButtonDownloadsOrOpens() throws Exception {
        serve(false);
        HuangLiActivity a = open();
        // With the companion package absent, the button offers a download and opens that package's
        // market page.
        assertEquals("下载万年历", text(a, R.id.downloadCalendar));
        a.findViewById(R.id.downloadCalendar).performClick();
        assertEquals("market://details?id=com.orangestudio.calendar",
                shadowOf(a).getNextStartedActivity().getData().toString());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.orangestudio.calendar";
        // Once the package is registered in the shadow package manager, a freshly opened activity
        // finds it and labels the button for opening instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        assertEquals("打开万年历", text(open(), R.id.downloadCalendar));
    }
}
