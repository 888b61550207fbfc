/*
 * Shows a launch screen that checks a cached ad setting, then either runs a splash ad or moves on
 * to MainActivity. onCreate sets the ad library's channel from manifest meta-data and starts a
 * config request handled by SplashAdCallback. It then reads the cached config from the default
 * SharedPreferences and turns the result into a message to mHdl. There, message 100 chooses
 * between the ad and a one-second hold, and message 1 opens MainActivity. The ad listener
 * callbacks and the lifecycle methods share mSplashAdDismiss, so the jump happens only while the
 * activity is in the foreground. mJumpedToMain limits the jump to a single launch.
 */
package com.belletor.supercalculator.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

import com.google.gson.Gson;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;
import com.qb.ad.sdk.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import app.registry.ProviderRegistry;
import app.task.ScheduledTask;
import app.ui.handlers.SplashAdCallback;
import io.reactivex.exceptions.Exceptions;
import app.util.PreferenceUtil;

import io.reactivex.plugins.RxJavaPlugins;

import network.ConfigService;
import network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import scheduler.ImmediateScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.Objects;

public class SplashActivity extends AppCompatActivity implements SplashADListener {
    public ViewGroup container;
    public TextView skipView;
    public FrameLayout logoView;
    public SplashAD splashAD;
    /**
     * True between onResume and onPause, or after a dismissal seen while paused. onADDismissed and
     * onResume use it so the jump to MainActivity waits until the activity is back in the
     * foreground.
     */
    public boolean mSplashAdDismiss = false;
    /**
     * Set once the jump has been made, so a second message 1 (for example from both onADDismissed
     * and onResume) starts nothing more.
     */
    public boolean mJumpedToMain = false;
    /**
     * Wall-clock time of the last loadSplashAd call, read by onNoAD to work out how long the
     * splash has already been up.
     */
    public long mAdFetchTime = 0;

    /**
     * Runs the task posted from onNoAD; cleared in onDestroy together with mHdl.
     */
    public final Handler mUiHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("HandlerLeak")
    public final Handler mHdl = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!mJumpedToMain) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        // Extras that started the splash are forwarded, so whatever launched the
                        // app reaches MainActivity unchanged.
                        Bundle extras = getIntent().getExtras();
                        if (extras != null) {
                            intent.putExtras(extras);
                        }
                        startActivity(intent);
                        finish();
                        mJumpedToMain = true;
                    }
                    break;
                case 100:
                    // The flag defaults to true, so until something stores false no ad is
                    // requested and the splash holds for 1000 ms before message 1.
                    if (PreferenceUtil.getBoolean(SplashActivity.this, "show_policy_dialog_for_once", true)) {
                        skipView.setVisibility(View.VISIBLE);
                        logoView.setVisibility(View.GONE);
                        mHdl.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // 5000 is the fetch delay handed to SplashAD; this activity is the
                        // listener, so its onAD callbacks decide what follows.
                        loadSplashAd(SplashActivity.this, container, "SPLASH_POS_ID_PLACEHOLDER", SplashActivity.this, 5000);
                    }
                    break;

            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // A null channel, from missing meta-data, matches none of these strings and takes the
        // final branch.
        String channel = getChannel(this);
        if ("sougou".equals(channel)) {
            GlobalSetting.setChannel(4);
        } else if ("oppo".equals(channel)) {
            GlobalSetting.setChannel(6);
        } else if ("vivo".equals(channel)) {
            GlobalSetting.setChannel(7);
        } else if ("huawei".equals(channel)) {
            GlobalSetting.setChannel(8);
        } else if ("tencent".equals(channel)) {
            GlobalSetting.setChannel(9);
        } else if ("xiaomi".equals(channel)) {
            GlobalSetting.setChannel(10);
        } else if ("jinli".equals(channel)) {
            GlobalSetting.setChannel(11);
        } else if ("baidu".equals(channel)) {
            GlobalSetting.setChannel(12);
        } else if ("meizu".equals(channel)) {
            GlobalSetting.setChannel(13);
        } else {
            GlobalSetting.setChannel(999);
        }

        container = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.splash_holder);
        logoView = findViewById(R.id.app_logo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lays the content out behind the system bars and hides the navigation bar, so the
            // splash fills the screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //读取广告配置
        if (ServiceFactory.configService == null) {
            // The service is built only when the shared static field is still empty, and is stored
            // there for reuse.
            synchronized (ServiceFactory.class) {
                ServiceFactory.configService = ServiceFactory.serviceBuilder.create(ConfigService.class);
            }
        }
        // This request starts on every launch, and its result goes to SplashAdCallback
        // independently of the cached config read below.
        Observable configObservable = ServiceFactory.configService.getConfig("orange_supercalculator/config_ad3.json");
        Scheduler subscribeScheduler = ProviderRegistry.scheduler;
        Objects.requireNonNull(configObservable);
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // The request is subscribed on ProviderRegistry.scheduler and its results are delivered
        // on the main thread.
        Observable subscribedObservable = new ObservableSubscribeOn<>(configObservable, subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(observeScheduler, "scheduler == null");
        // The default buffer size bounds how many items observeOn queues before handing them to
        // the main thread.
        int bufferSize = Observable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        SplashAdCallback callback = new SplashAdCallback(this);
        try {
            // An ImmediateScheduler would deliver on the current thread anyway, so observeOn is
            // skipped and the callback subscribes directly.
            if (observeScheduler instanceof ImmediateScheduler) {
                subscribedObservable.subscribe(callback);
            } else {
                subscribedObservable.observeOn(observeScheduler, false, bufferSize).subscribe(callback);
            }
        } catch (NullPointerException e) {
            // NullPointerExceptions pass through unchanged.
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown as they are. Any other failure is reported to the global
            // RxJava error handler, then rethrown wrapped in a NullPointerException with the
            // original as its cause, the one type this subscribe path lets escape.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing entry reads as an empty string, which Gson parses to null, and a malformed
            // one throws inside the inner try. Either way adTotalBean stays null.
            String savedAdStr = defaultSharedPreferences.getString("ad_saved_entity", "");
            AdTotalBean adTotalBean = null;
            try {
                Gson gson = new Gson();
                adTotalBean = gson.fromJson(savedAdStr, AdTotalBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adTotalBean != null) {
                Message message = new Message();
                message.what = 100;
                message.obj = adTotalBean;
                // Handled on the main thread once onCreate has returned, so the views found above
                // are already in place.
                mHdl.sendMessage(message);
            } else {
                // With no cached config, no ad is requested: the holder view replaces the logo and
                // MainActivity opens after one second.
                skipView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                mHdl.sendEmptyMessageDelayed(1, 1000);
            }
        } catch (Exception e) {
            // Any other failure while reading preferences takes the same one-second fallback.
            skipView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            mHdl.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1024, whatever the grant results, and every other code all end in the same
        // loadSplashAd call.
        if (requestCode == 1024) {
            boolean needRequestPermissionAgain = false;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    needRequestPermissionAgain = true;
                    break;
                }
            }
            if (needRequestPermissionAgain) {
                loadSplashAd(this, container, "SPLASH_POS_ID_PLACEHOLDER", this, 5000);
            } else {
                loadSplashAd(this, container, "SPLASH_POS_ID_PLACEHOLDER", this, 5000);
            }
        } else {
            loadSplashAd(this, container, "SPLASH_POS_ID_PLACEHOLDER", this, 5000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume finds the flag false and only sets it. A later resume after a dismissal
        // seen while paused finds it true and sends message 1.
        if (mSplashAdDismiss) {
            if (mSplashAdDismiss) {
                mHdl.sendEmptyMessage(1);
            } else {
                mSplashAdDismiss = true;
            }
        }
        mSplashAdDismiss = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending work stops a delayed message 1 or the onNoAD task from running after
        // the activity is gone.
        mUiHandler.removeCallbacksAndMessages(null);
        mHdl.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming both keys keeps the user on the splash until it moves on by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the channel name from the application's manifest meta-data. Returns null when context
     * is null, the package manager or meta-data is absent, the key is not set, or the package
     * lookup fails.
     */
    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                if (applicationInfo != null && applicationInfo.metaData != null) {
                    channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    public final void loadSplashAd(final Activity activity, ViewGroup adContainer, String posId,
                              final SplashADListener adListener, final int fetchDelay) {
        // Recorded before the request so onNoAD can measure the time since this call.
        mAdFetchTime = System.currentTimeMillis();
        // Each call replaces the previous SplashAD, and fetchDelay is passed to its constructor as
        // given.
        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        splashAD.preLoad();
        splashAD.fetchAndShowIn(adContainer);
    }

    @Override
    public void onADDismissed() {
        // In the foreground the flag is true and the jump happens now. If the ad ends while the
        // activity is paused, the flag is set instead and onResume makes the jump.
        if (mSplashAdDismiss) {
            mHdl.sendEmptyMessage(1);
        } else {
            mSplashAdDismiss = true;
        }
    }

    @Override
    public void onNoAD(AdError error) {
        long curTime = System.currentTimeMillis();
        long elapsed = curTime - mAdFetchTime;
        // Keeps the splash up at least 2000 ms from loadSplashAd: an error after 500 ms waits 1500
        // ms more, and one after 2500 ms runs the task at once.
        long minDelayTime = elapsed > 2000 ? 0 : 2000 - elapsed;
        mUiHandler.postDelayed(new ScheduledTask(this), minDelayTime);
    }

    @Override
    public void onADPresent() {
        // INVISIBLE rather than GONE, so the holder keeps its space in the layout while the ad
        // shows.
        skipView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that an ad dismissal while paused is deferred to onResume instead of jumping
        // at once.
        mSplashAdDismiss = false;
    }
}
