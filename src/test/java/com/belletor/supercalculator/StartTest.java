/*
 * Covers app start-up. The splash screen fetches ad configuration from a local server, reached
 * through the JVM proxy properties, and then hands off to MainActivity on a timer. The tests also
 * cover tab switching there and the splash ad callback that decides which configuration stays in
 * the default shared preferences. One server, given a directory of files to serve, runs for the
 * whole class and is stopped after all tests. Tests either poll the main looper or move its clock
 * forward, so timed navigation happens within the test.
 */
package com.belletor.supercalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.belletor.supercalculator.ui.activity.MainActivity;
import com.belletor.supercalculator.ui.activity.SplashActivity;
import com.google.gson.Gson;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;
import com.qb.ad.sdk.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

import adserver.AdConfigServer;
import app.calculator.ui.CalculatorFragment;
import app.ui.handlers.SplashAdCallback;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Static because the BeforeClass and AfterClass methods that start and stop it are static; all
     * tests share it.
     */
    private static AdConfigServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        // Port 0 takes a free port, and the port actually chosen goes into the proxy properties,
        // so the app's usual request URL reaches this server.
        server = new AdConfigServer(0, Paths.get("stubs/adserver/www"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopConfigServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static SharedPreferences prefs(SplashActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private static Intent nextStarted(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartFetchesConfigAndOpensCalculatorThenEachTab() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Up to 500 polls of 20 ms, about 10 seconds, for the fetched configuration to be saved;
        // the reply arrives off the main thread and idle runs what it posts.
        for (int i = 0; i < 500 && prefs(splash).getString("ad_saved_entity", "").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The saved JSON names the splash ad, yet nothing has started; only after another second
        // of looper time does the splash open MainActivity and finish itself.
        assertTrue(prefs(splash).getString("ad_saved_entity", "").contains("splash"));
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent intent = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Fragments are tagged with their tab index; tab 0 is the calculator, which is shown
        // first.
        Fragment calculator = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(calculator instanceof CalculatorFragment);
        assertTrue(calculator.isVisible());
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Selecting tabs 1 to 3 shows each tab's fragment, and the same calculator instance is
        // still there but hidden rather than removed.
        for (int tab = 1; tab < 4; tab++) {
            bar.selectTab(tab);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab)).isVisible());
            assertTrue(calculator.isHidden());
        }
    }

    @Test
    public void savedConfigWithPolicyAgreedGoesThroughTheAdWhichHasNone() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).edit();
        // A saved configuration with a splash entry and the policy already agreed lead the splash
        // down its ad path, where no ad is shown.
        editor.putString("ad_saved_entity", "{\"thirdAd\":[\"splash\"]}");
        editor.putBoolean("show_policy_dialog_for_once", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started at 1.5 s, but MainActivity has by 2.1 s, so the hand-off falls
        // between those times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void adCallbackSavesOnlyShownConfigsAndClearsOnError() {
        // Only create runs, and the callback is then fed parsed beans directly.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        SplashAdCallback callback = new SplashAdCallback(splash);
        Gson gson = new Gson();
        callback.onNext(gson.fromJson("{\"thirdAd\":[\"a\"]}", AdTotalBean.class));
        String saved = prefs(splash).getString("ad_saved_entity", "");
        assertTrue(saved.contains("\"a\""));
        // Hidden for this channel and version, or no third-party ad: the saved entry stays.
        callback.onNext(gson.fromJson("{\"thirdAd\":[\"b\"],\"hideVersion\":\"1\",\"hideChannel\":\"x,official\"}", AdTotalBean.class));
        // An empty thirdAd list is not saved either, so the entry from the first bean is still the
        // stored one.
        callback.onNext(gson.fromJson("{\"thirdAd\":[]}", AdTotalBean.class));
        assertEquals(saved, prefs(splash).getString("ad_saved_entity", ""));
        // Another version is not hidden.
        callback.onNext(gson.fromJson("{\"thirdAd\":[\"c\"],\"hideVersion\":\"2\",\"hideChannel\":\"official\"}", AdTotalBean.class));
        // The same channel with version "2" is saved, so a bean is hidden only when both its
        // version and its channel match.
        assertTrue(prefs(splash).getString("ad_saved_entity", "").contains("\"c\""));
        // An error empties the saved entry rather than keeping the last stored configuration.
        callback.onError(new RuntimeException("offline"));
        assertEquals("", prefs(splash).getString("ad_saved_entity", ""));
    }
}
