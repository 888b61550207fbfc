/*
 * Intercepts link navigation in the privacy-policy WebView. URLs with the js scheme act as
 * commands to the app instead of loading, and one of them opens an email draft for feedback.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belletor.supercalculator.ui.activity.PrivacyPolicyActivity;
import com.qq.e.R;

// 隐私政策界面 webview js native 交互
public class PrivacyPolicyWebViewClient extends WebViewClient {

    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("js".equals(uri.getScheme())) {
            if ("webview".equals(uri.getAuthority())) {
                try {
                    // ACTION_SENDTO with a mailto URI targets only email apps. If none is
                    // installed, startActivity throws and the exception is just logged. The
                    // subject is the app name in brackets followed by the feedback label, and the
                    // body is that label plus a colon.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:feedback@support.example"));
                    intent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "【"
                                    + activity.getString(R.string.app_name)
                                    + "】"
                                    + activity.getString(com.qb.ad.sdk.R.string.feedback));
                    intent.putExtra(
                            Intent.EXTRA_TEXT, activity.getString(com.qb.ad.sdk.R.string.feedback) + ":"); // 正文
                    activity.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }
}
