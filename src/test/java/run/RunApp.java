/*
 * Both local HTTP servers start on free ports (port 0). A JVM-wide ProxySelector sends requests
 * for calendar-data.example to one and every other request to the other. The next screen is
 * whatever activity SplashActivity starts, built from its recorded intent. Each screen passes
 * through show, which runs pending main-looper work, lays the window out at 1080×1920 and writes
 * it as a PNG. The servers are stopped in finally, so a failing step still frees their ports.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.belletor.supercalculator.ui.activity.SplashActivity;
import com.qb.ad.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import adserver.AdConfigServer;
import calendarserver.CalendarDataServer;

/**
 * Starts the app the way its host does: the stand-in servers from stubs/, then the manifest's
 * launcher activity under Robolectric, letting its timers run. Prints the activity in front and
 * saves a PNG of each screen it reaches under target/screens/. Not part of the test run:
 * mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        AdConfigServer adServer = new AdConfigServer(0, Paths.get("stubs/adserver/www"));
        CalendarDataServer calendarServer = new CalendarDataServer(0);
        // The app's own URLs stay: its HTTP requests go to the stand-ins as to a proxy.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Chosen per request: the calendar host goes to the calendar server and any other
                // host to the ad server, while the full URL travels unchanged as in a proxy
                // request.
                int port = "calendar-data.example".equals(uri.getHost()) ? calendarServer.getPort() : adServer.port();
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash, "splash");
            // The sleep gives real background threads a second of wall time. idleFor then moves
            // the paused main-looper clock on by 5 s, running every delayed message due in that
            // span, so timers the splash posted can fire.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Robolectric only records the intent; if the splash started nothing, next is null and
            // the run fails on the next line.
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The class is loaded from the recorded component name and built with the same intent,
            // so its extras reach it.
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(main, "main-tab0");
            BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
            // Tab 0 was captured above; tabs 1 to 3 are selected and captured in turn.
            for (int tab = 1; tab < 4; tab++) {
                bar.selectTab(tab);
                shadowOf(Looper.getMainLooper()).idle();
                show(main, "main-tab" + tab);
            }
        } finally {
            adServer.stop();
            calendarServer.stop();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        // Pending main-looper work runs first, so posted UI updates appear in the picture.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view gets a fixed 1080×1920 size and positions before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Under the NATIVE graphics mode, drawing produces real pixels in the bitmap.
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // target/screens is created on first use, and a file of the same name is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("In front: " + activity.getClass().getName() + " -> " + file);
    }
}
