/*
 * Static helpers shared across the app: the capital Chinese numerals written on money, short
 * toasts, region and language checks on the default locale, the symbol inside a unit label, and
 * probing for and opening a market app. toChineseCurrency splits the amount into yuan, jiao and
 * fen and passes the yuan to the recursive capitalInteger, which breaks it into 亿 and 万 groups and
 * spells each group of up to four digits. No helper keeps state between calls.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Locale;

/**
 * The app's helpers: toasts, region and locale checks, installed apps and the market page.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Indexed by digit value, so charAt(d) is the capital form of digit d.
     */
    private static final String CAPITAL_DIGITS = "零壹贰叁肆伍陆柒捌玖";

    /**
     * The amount in capital Chinese numerals for money, rounded to the fen: 1234.5 -> 壹仟贰佰叁拾肆元伍角,
     * 100 -> 壹佰元整, 0 -> 零元整.
     */
    public static String toChineseCurrency(java.math.BigDecimal amount) {
        // Rounds half up to two decimals and counts in fen, e.g. 1234.505 -> 1234.51 -> 123451;
        // longValueExact throws ArithmeticException when the fen count does not fit in a long.
        long cents = amount.setScale(2, java.math.RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        long yuan = cents / 100;
        // For 123451: yuan 1234, jiao 5, fen 1.
        int jiao = (int) (cents / 10 % 10);
        int fen = (int) (cents % 10);
        StringBuilder text = new StringBuilder(yuan > 0 ? capitalInteger(yuan) + "元" : "");
        if (jiao == 0 && fen == 0) {
            // Zero yuan with no fraction means the amount rounded to 0.
            return yuan > 0 ? text.append('整').toString() : "零元整";
        }
        if (jiao > 0) {
            text.append(CAPITAL_DIGITS.charAt(jiao)).append('角');
        } else if (yuan > 0) {
            text.append('零');
        }
        if (fen > 0) {
            text.append(CAPITAL_DIGITS.charAt(fen)).append('分');
        }
        return text.toString();
    }

    /** A positive whole number in capital numerals, in groups of 亿 and 万 with 零 over each gap. */
    private static String capitalInteger(long n) {
        // Picks the largest group the number reaches: 亿 (10^8), else 万 (10^4), else one group of
        // up to four digits.
        long group = n >= 100000000L ? 100000000L : n >= 10000L ? 10000L : 1L;
        if (group > 1) {
            long low = n % group;
            // The high part recurses, so a count of 亿 that itself reaches 万 is split again.
            String high = capitalInteger(n / group) + (group == 10000L ? "万" : "亿");
            if (low == 0) return high;
            // 零 marks a low part that lacks the group's top place: 10005 -> 壹万零伍, 100010000 ->
            // 壹亿零壹万, but 12345 -> 壹万贰仟叁佰肆拾伍.
            return high + (low < group / 10 ? "零" : "") + capitalInteger(low);
        }
        String places = "仟佰拾";
        StringBuilder text = new StringBuilder();
        // gap is set by a zero that follows a written digit and cleared by the next nonzero one,
        // so a run of zeros gives one 零 and trailing zeros give none: 1005 -> 壹仟零伍, 1230 ->
        // 壹仟贰佰叁拾.
        boolean gap = false;
        for (int i = 0, place = 1000; place > 0; i++, place /= 10) {
            int digit = (int) (n / place % 10);
            if (digit == 0) {
                gap = text.length() > 0;
                continue;
            }
            if (gap) text.append('零');
            gap = false;
            text.append(CAPITAL_DIGITS.charAt(digit));
            // i runs 0..3 alongside place 1000, 100, 10, 1; the units digit gets no place
            // character.
            if (i < 3) text.append(places.charAt(i));
        }
        return text.toString();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Mainland China, Taiwan, Hong Kong and Macau. */
    public static boolean isGreaterChinaRegion() {
        String country = Locale.getDefault().getCountry();
        // Only the country code is compared, so any language in these regions counts.
        return "CN".equals(country) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
    }

    /** Simplified Chinese: Chinese spoken in mainland China. */
    public static boolean isChineseLocale() {
        Locale locale = Locale.getDefault();
        // Both parts must match, so zh_TW and en_CN give false.
        return "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
    }

    /** The symbol of a "name(symbol)" unit label, e.g. "m" for 米(m); "" when it has none. */
    public static String getUnitSymbol(String unitLabel) {
        int open = unitLabel.indexOf("(");
        int close = unitLabel.lastIndexOf(")");
        // Takes the first "(" and the last ")": "a(b)(c)" gives "b)(c"; a missing ")" or one
        // before "(" gives "".
        return open >= 0 && close > open ? unitLabel.substring(open + 1, close) : "";
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for basic info only; success of the lookup is all that is used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app's page in a market app; marketPackage, when given, picks that market. */
    public static void openMarket(Context context, String packageName, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Null or empty leaves the choice of market to the system.
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        // Starting an activity from a context that is not an activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
