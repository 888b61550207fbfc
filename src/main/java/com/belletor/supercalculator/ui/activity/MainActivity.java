/*
 * Hosts the app's four main screens behind a bottom navigation bar and runs two startup prompts.
 * onCreate builds the tabs, then either creates the fragment list fresh or rebinds it to fragments
 * the FragmentManager restored under tags "0" to "3", keeping list order equal to tab position.
 * Tab taps update currentIndex and call showCurrentFragment, which hides the previous fragment and
 * shows, or adds on first use, the chosen one; currentIndex survives recreation through
 * onSaveInstanceState. onCreate then updates launch statistics in shared preferences, shows a
 * configured RatingDialog, and may open a policy dialog whose links start PrivacyPolicyActivity.
 */
package com.belletor.supercalculator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.qb.ad.sdk.R;

import app.calculator.ui.CalculatorFragment;
import fragment.MoreFragment;
import fragment.ToolboxFragment;
import fragment.UnitFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ui.handlers.LocalizedBaseActivity;
import app.ui.handlers.MainActivityCallbacks;

import app.util.PreferenceUtil;

import rating.RatingDialog;
import widget.PolicyDialog;

public class MainActivity extends LocalizedBaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    /**
     * Tab position selected on a fresh start, and the fallback when the saved state holds no
     * index.
     */
    public static final int DEFAULT_INDEX = 0;
    public FragmentManager fragmentManager;
    /**
     * Holds the four tab fragments in tab order, so each entry's index equals both its tab
     * position and its fragment tag.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment hidden on the next switch; it starts as a placeholder that was never added and
     * becomes a real tab fragment after the first showCurrentFragment call.
     */
    public Fragment currentFragment = new Fragment();
    /**
     * Index into fragments of the visible tab, saved and restored across recreation.
     */
    public int currentIndex = DEFAULT_INDEX;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        applyStatusBarStyle();
        BottomNavigationBar navigationBar = findViewById(R.id.bottom_navigation_bar);
        navigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        navigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);
        navigationBar.setBackgroundColor(getResources().getColor(R.color.color_tabbar_bg));
        BottomNavigationItem indexItem = new BottomNavigationItem(R.mipmap.index_selected, getString(R.string.index))
                .setInactiveIconResource(R.mipmap.index_unselected)
                .setActiveColorResource(R.color.color_tab_selected);
        indexItem.setInActiveColorResource(R.color.color_tab_unselected);
        BottomNavigationItem unitItem = new BottomNavigationItem(R.mipmap.unit_selected, getString(R.string.unit_conversion))
                .setInactiveIconResource(R.mipmap.unit_unselected)
                .setActiveColorResource(R.color.color_tab_selected);
        unitItem.setInActiveColorResource(R.color.color_tab_unselected);
        BottomNavigationItem toolboxItem = new BottomNavigationItem(R.mipmap.toolbox_selected, getString(R.string.toolbox))
                .setInactiveIconResource(R.mipmap.toolbox_unselected)
                .setActiveColorResource(R.color.color_tab_selected);
        toolboxItem.setInActiveColorResource(R.color.color_tab_unselected);
        BottomNavigationItem moreItem = new BottomNavigationItem(R.mipmap.more_selected, getString(R.string.more))
                .setInactiveIconResource(R.mipmap.more_unselected)
                .setActiveColorResource(R.color.color_tab_selected);
        moreItem.setInActiveColorResource(R.color.color_tab_unselected);

        // The order of the addItem calls fixes the positions 0 to 3 that onTabSelected receives
        // and that index the fragments list.
        navigationBar.addItem(indexItem)
                .addItem(unitItem)
                .addItem(toolboxItem)
                .addItem(moreItem)
                .setFirstSelectedPosition(DEFAULT_INDEX)
                .initialise();

        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already re-added the fragments it held, so they
        // are looked up by tag rather than created again, which would stack duplicate copies in
        // the container.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_FRAGMENT_SHOW", DEFAULT_INDEX);
            // Empties the list so the four adds below leave exactly four entries.
            fragments.removeAll(fragments);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment indexFragment = fragmentManager.findFragmentByTag("0");
            // A tab never opened before recreation was never added and has no tag, so it gets a
            // new instance.
            if (indexFragment == null) {
                indexFragment = new CalculatorFragment();
            }
            Fragment unitFragment = fragmentManager.findFragmentByTag("1");
            if (unitFragment == null) {
                unitFragment = new UnitFragment();
            }
            Fragment toolboxFragment = fragmentManager.findFragmentByTag("2");
            if (toolboxFragment == null) {
                toolboxFragment = new ToolboxFragment();
            }
            Fragment moreFragment = fragmentManager.findFragmentByTag("3");
            if (moreFragment == null) {
                moreFragment = new MoreFragment();
            }
            fragments.add(indexFragment);
            fragments.add(unitFragment);
            fragments.add(toolboxFragment);
            fragments.add(moreFragment);
            int i;
            // Shows only the saved tab and hides the rest; with currentIndex 2, fragments 0, 1 and
            // 3 are hidden.
            for (i = 0; i < fragments.size(); i++) {
                if (i == currentIndex) {
                    transaction.show(fragments.get(i));
                    continue;
                }
                transaction.hide(fragments.get(i));
            }
            transaction.commit();
            // Recording the shown fragment here lets the next showCurrentFragment hide it.
            currentFragment = fragments.get(currentIndex);
        } else {
            fragments.add(new CalculatorFragment());
            fragments.add(new UnitFragment());
            fragments.add(new ToolboxFragment());
            fragments.add(new MoreFragment());
            // On a fresh start only the default tab's fragment is added; the others are added on
            // first selection.
            showCurrentFragment();
        }
        // The listener is attached only on the next line, so this selection does not go through
        // onTabSelected and the fragment is not switched a second time.
        navigationBar.selectTab(currentIndex, true);
        // 设置底部栏点击监听
        navigationBar.setTabSelectedListener(this);

        // 设置快捷评星弹窗
        RatingDialog.Builder builder = new RatingDialog.Builder(this);
        // Thresholds handed to RatingDialog; how they combine with the stored install date and
        // launch count is decided inside that class.
        builder.installDays = 2;
        builder.launchTimes = 3;
        builder.remindLaunchTimes = 5;
        builder.remindDays = 1;
        builder.cancelable = false;
        builder.title = getResources().getString(R.string.rating_dialog_title);
        // Text colors are passed as color resource IDs, while the backgrounds are already-resolved
        // drawables.
        builder.titleTextColor = R.color.color_333;
        builder.primaryText = getResources().getString(R.string.rating_dialog_positive_text);
        builder.primaryTextColor = R.color.white;
        builder.primaryBackground = getResources().getDrawable(R.drawable.solved_dialog_button_bg);
        builder.secondaryText = getResources().getString(R.string.rating_dialog_negative_text);
        builder.secondaryBackground = getResources().getDrawable(R.drawable.solved_dialog_button_transparent_bg);
        builder.secondaryTextColor = R.color.color_888;
        // The second argument tells the positive button (0) apart from the negative one (1).
        builder.primaryListener = new MainActivityCallbacks(this, 0);
        builder.secondaryListener = new MainActivityCallbacks(this, 1);
        // A stored 0, which is also the result for an absent key, means no install date yet, so
        // the current time is saved once and kept on later launches.
        if (getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getLong("android_rate_install_date", 0) == 0) {
            SharedPreferences.Editor editor = getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }
        // Counts every run of onCreate, including recreation after a configuration change; a
        // stored 3 becomes 4. apply writes asynchronously.
        int rateLaunchTimes = getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getInt("android_rate_launch_times", 0);
        SharedPreferences.Editor editor = getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        editor.putInt("android_rate_launch_times", rateLaunchTimes + 1);
        editor.apply();
        RatingDialog ratingDialog = new RatingDialog(this, builder);
        ratingDialog.show();

        // 弹出隐私政策弹窗
        String locale;
        // LocaleList exists only from API 24, so earlier devices use the default Locale. The
        // country is a code such as "CN", or empty when the locale has none, which makes the check
        // below false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0).getCountry();
        } else {
            locale = Locale.getDefault().getCountry();
        }
        boolean isChineseLanguageZone = locale.contains("CN");
        boolean show = false;
        // For this one channel the dialog depends only on the stored flag, which defaults to true;
        // every other channel also needs a country containing "CN". The flag is not changed here.
        if ("huawei".equals(SplashActivity.getChannel(this))) {
            if (PreferenceUtil.getBoolean(this, "show_policy_dialog_for_once", true)) {
                show = true;
            }
        } else {
            if (isChineseLanguageZone && PreferenceUtil.getBoolean(this, "show_policy_dialog_for_once", true)) {
                show = true;
            }
        }
        if (show) {
            // Exceptions while building or showing the dialog are printed and swallowed, so
            // onCreate still finishes.
            try {
                showPolicyDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same key that onCreate reads back from savedInstanceState.
        outState.putInt("STATE_FRAGMENT_SHOW", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTabSelected(int position) {
        currentIndex = position;
        showCurrentFragment();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    public final void showCurrentFragment() {
        // commit is asynchronous, so pending transactions run first; otherwise isAdded and
        // findFragmentByTag could miss a fragment added by a previous commit, and it would be
        // added twice.
        fragmentManager.executePendingTransactions();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first time a tab is shown its fragment is added under a tag equal to its index, so
        // opening tab 2 adds it as "2", the tag the restore path in onCreate looks up; later
        // visits only hide and show.
        if (!fragments.get(currentIndex).isAdded()
                && fragmentManager.findFragmentByTag(String.valueOf(currentIndex)) == null) {
            transaction.hide(currentFragment)
                    .add(R.id.layFrame, fragments.get(currentIndex), String.valueOf(currentIndex));
            transaction.show(fragments.get(currentIndex));
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentIndex));
        }
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }

    /**
     * 隐私政策弹窗
     */
    public final void showPolicyDialog() {
        PolicyDialog dialog = new PolicyDialog(this);
        dialog.callback = new PolicyDialog.Callback() {};
        TextView contentText = dialog.contentText;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getResources().getString(R.string.dialog_policy_introduce));

        ClickableSpan termsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                intent.putExtra("key_privacy_terms", false);
                startActivity(intent);
            }
        };
        ClickableSpan policyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                intent.putExtra("key_privacy_terms", true);
                startActivity(intent);
            }
        };
        // Base color and size cover the whole text; the link color spans added below take over
        // inside their ranges.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333)),
                0, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_14)),
                0, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Relies on the text containing a 《…》 pair; end is one past the closing bracket so the
        // bracket is included, e.g. for "a《b》c" start is 1 and end is 4. Without a pair start is
        // -1 and setSpan throws, which the try in onCreate catches.
        int start = builder.toString().indexOf("《");
        int end = builder.toString().indexOf("》") + 1;
        // The first pair opens the terms page, sent as extra false.
        builder.setSpan(termsClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_link)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The last pair opens the privacy policy, sent as extra true; with only one pair both
        // links cover the same range.
        int start2 = builder.toString().lastIndexOf("《");
        int end2 = builder.toString().lastIndexOf("》") + 1;
        builder.setSpan(policyClickableSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_link)),
                start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(builder);
        dialog.show();
    }
}
