/*
 * Receives the ad configuration for the splash screen and caches it as JSON under ad_saved_entity
 * in the default shared preferences. A bean is kept only when a channel is known, third-party ads
 * are present, and the current channel and version are not marked hidden. An error overwrites the
 * key with an empty string, while a rejected bean leaves the earlier value in place.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.belletor.supercalculator.ui.activity.SplashActivity;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SplashAdCallback implements Observer {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {}

    @Override
    public void onSubscribe(final Disposable subscription) {}

    @Override
    public void onError(Throwable error) {
        // The activity may be null here, so the preference write is skipped in that case rather
        // than throwing.
        if (this.activity != null) {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this.activity);
            SharedPreferences.Editor edit = shared.edit();
            edit.putString("ad_saved_entity", "");
            edit.apply();
        }
    }

    @Override
    public void onNext(Object bean) {
        AdTotalBean curAdBean = (AdTotalBean) bean;

        String channel = SplashActivity.getChannel(this.activity);
        Context context = this.activity; // 这里直接使用 activity 也行
        boolean flag = curAdBean != null
                && context != null
                && !TextUtils.isEmpty(channel);
        if (flag) {
            // Stays 0 if the package lookup fails, in which case only a hideVersion of "0"
            // matches.
            int curVersionCode = 0;
            try {
                curVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Worked case: channel abc, hideChannel "abc,def", hideVersion "12" and versionCode 12
            // give a hide match, so flag becomes false and nothing is saved. With versionCode 13
            // the bean is stored. The hide rule needs both hide fields non-empty. contains is a
            // substring test, so channel ab would also match.
            flag = !(
                    TextUtils.isEmpty(channel)
                            ||
                            curAdBean.getThirdAd() == null
                            || curAdBean.getThirdAd().size() <= 0
                            || (!TextUtils.isEmpty(curAdBean.getHideVersion()) && !TextUtils.isEmpty(curAdBean.getHideChannel()) && curAdBean.getHideChannel().contains(channel) && String.valueOf(curVersionCode).equals(curAdBean.getHideVersion()))
            );
        }
        if (flag) {
            SplashActivity splashActivity = this.activity;
            // The whole bean is serialized with Gson, so any reader of ad_saved_entity must
            // deserialize it into the same AdTotalBean shape.
            String json = new Gson().toJson(curAdBean);
            if (splashActivity != null) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(splashActivity).edit();
                edit.putString("ad_saved_entity", json);
                edit.apply();
            }
        }
    }
}
