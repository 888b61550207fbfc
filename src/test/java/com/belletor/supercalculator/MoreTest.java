/*
 * Exercises the main screen's "more" tab, the first-launch policy dialog, the rating prompt and
 * the web pages those lead to. startMain writes an install time and a launch count into the rating
 * preferences file before building MainActivity, so whether the rating dialog appears is decided
 * by the test. Intents started by one activity are read from its shadow and replayed into new
 * activities to check which page and URL they load. Some tests switch to the China locale for
 * Chinese pages, and the locale found at construction is put back after each test.
 */
package com.belletor.supercalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belletor.supercalculator.ui.activity.MainActivity;
import com.belletor.supercalculator.ui.activity.PrivacyPolicyActivity;
import com.belletor.supercalculator.ui.activity.WebViewActivity;
import com.qb.ad.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.util.PreferenceUtil;
import rating.RatingDialog;
import widget.PolicyDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /**
     * One day in milliseconds, used to move the stored install time back by whole days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Locale.setDefault changes JVM-wide state; without this reset, later tests would get the
        // Chinese pages.
        Locale.setDefault(locale);
    }

    private static MainActivity startMain(long installedDaysAgo, int launches) {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // These file and key names have to be the ones the rating code reads; commit writes
        // synchronously, so the values are in place before the activity is built.
        context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putLong("android_rate_install_date", System.currentTimeMillis() - installedDaysAgo * DAY)
                .putInt("android_rate_launch_times", launches).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the label,
     * which it clicks, so a dialog button can be found by its label alone.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void moreTabSwitchesItemsAndContact() {
        MainActivity main = startMain(0, 0);
        // Tab 3 is the more tab; idling lets the fragment transaction run so that the fragment
        // tagged "3" has a view.
        main.onTabSelected(3);
        shadowOf(Looper.getMainLooper()).idle();
        View more = main.getSupportFragmentManager().findFragmentByTag("3").requireView();
        // Only voice playback is toggled, so the vibration key staying false shows that each
        // switch writes only its own preference.
        more.findViewById(R.id.switch_voice_playback).performClick();
        assertTrue(PreferenceUtil.getBoolean(main, "key_voice_playback", false));
        assertFalse(PreferenceUtil.getBoolean(main, "key_shock", false));

        more.findViewById(R.id.item_terms).performClick();
        // The terms item sends key_privacy_terms as false; the default of true makes a missing
        // extra fail this check.
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra("key_privacy_terms", true));
        more.findViewById(R.id.item_privacy_policy).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The privacy item's intent is replayed into a real activity to see which URL and title
        // that intent produces.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals("http://policy-site.example/common/gg/privacy.html",
                shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals(main.getString(R.string.privacy_policy), page.binding.titleView.getText().toString());

        more.findViewById(R.id.item_contact).performClick();
        AlertDialog contact = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button copies the service id to the clipboard and closes the dialog; idling
        // runs anything it posted before the clipboard is read.
        contact.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_service_id", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(contact.isShowing());
    }

    @Test
    public void policyDialogLinksAndAgree() {
        // Set before startMain so that the policy dialog is built with the Chinese text whose link
        // labels the loop compares against.
        Locale.setDefault(Locale.CHINA);
        MainActivity main = startMain(0, 0);
        // On a fresh install with no stored agreement, the latest dialog after launch is the
        // policy dialog.
        PolicyDialog dialog = (PolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned text = (Spanned) dialog.contentText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Each link opens the policy page; only the 《隐私政策》 link sends key_privacy_terms as true,
        // and the other sends false.
        for (ClickableSpan link : links) {
            String linked = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(dialog.contentText);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(linked.equals("《隐私政策》"), intent.getBooleanExtra("key_privacy_terms", false));
        }
        dialog.findViewById(R.id.policy_agree).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing stores false under the show-once key, which starts out true when absent.
        assertFalse(PreferenceUtil.getBoolean(main, "show_policy_dialog_for_once", true));
        // Chinese pages in Greater China.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Built with no extras, the page shows the privacy policy, and with the China locale it
        // loads the Chinese URL.
        assertEquals("http://data.docs-portal.example/common/privacy_policy_app_cn.html",
                shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void ratingDialogShowsOnlyPastBothThresholds() {
        // Three days with one launch, then one day with ten launches: neither alone brings the
        // dialog, so both thresholds must be passed; reset clears the record of the previous
        // launch's dialogs.
        startMain(3, 1);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        ShadowDialog.reset();
        startMain(1, 10);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);

        // Three days and two launches do bring it, so each threshold lies above 1 (day or launch)
        // and at most 3 days and 2 launches.
        MainActivity main = startMain(3, 2);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog && rating.isShowing());
        // The positive label starts this app's own market page and dismisses the dialog.
        assertTrue(clickText(rating.getWindow().getDecorView(), main.getString(R.string.rating_dialog_positive_text)));
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(rating.isShowing());
        // Shown once; the next launch is not due yet.
        ShadowDialog.reset();
        // The launch after the dialog was shown does not bring it back, even with the counts past
        // both thresholds.
        startMain(3, 3);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }

    @Test
    public void feedbackLinkAndHelpPage() {
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent().putExtra("key_privacy_terms", false)).setup().get();
        WebView webView = page.binding.webView;
        assertEquals("http://policy-site.example/common/gg/terms.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "js://webview"));
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://a.example/"));

        Locale.setDefault(Locale.CHINA);
        // Under the China locale the help page loads the Chinese asset file.
        WebViewActivity help = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("file:///android_asset/help_cn.html", shadowOf(help.binding.webView).getLastLoadedUrl());
        // With two pages open, each page's progress still moves its own bar.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        // The bar is the WebView's first child; the privacy page's chrome client still moves its
        // own bar after the help page opened, so neither page moves the other's bar.
        assertEquals(40, ((ProgressBar) webView.getChildAt(0)).getProgress());
        help.binding.backButton.performClick();
        // The back button finishes the help activity.
        assertTrue(help.isFinishing());
    }
}
