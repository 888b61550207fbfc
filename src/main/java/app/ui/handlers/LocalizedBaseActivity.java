/*
 * Base activity with two display helpers. One styles the status bar by API level. localizeText
 * converts text to traditional Chinese when the device locale looks like a traditional-script
 * region.
 */
package app.ui.handlers;

import android.os.Build;
import android.os.LocaleList;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qb.ad.sdk.R;

import java.util.Locale;

import converter.ChineseConverter;

@SuppressWarnings("deprecation")
public class LocalizedBaseActivity extends AppCompatActivity {

    public void applyStatusBarStyle() {
        final int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.M) {
            // From API 23, the light-status-bar flag gives dark icons, and this call replaces
            // every other system UI flag on the decor view. On API 21 and 22 the bar is painted
            // white instead, and older versions are left unchanged.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    public static String localizeText(String text) {
        String localeStr;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localeStr = LocaleList.getDefault().get(0).toString();
        } else {
            localeStr = Locale.getDefault().toString();
        }
        // Substring tests on the locale string: zh_TW or zh_HK_#Hant match, while zh_CN does not.
        // On N and later, only the first preferred locale counts.
        boolean chineseTraditional =
                localeStr.contains("Hant")
                        || localeStr.contains("TW")
                        || localeStr.contains("HK")
                        || localeStr.contains("MO");
        if (chineseTraditional) {
            try {
                if (ChineseConverter.instance == null) ChineseConverter.instance = new ChineseConverter();
                text = ChineseConverter.instance.convert(text);
                // Character fix-ups applied after conversion. If the converter throws, the failure
                // is logged and the text is returned as it stood, which may be unchanged.
                if (text.contains("醜")) text = text.replaceAll("醜", "丑");
                if (text.contains("周")) text = text.replaceAll("周", "週");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return text;
    }
}
