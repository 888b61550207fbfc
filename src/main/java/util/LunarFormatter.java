/*
 * Looks up Chinese names for lunar years and days in the lunar library.
 */
package util;

import com.nlf.calendar.LunarYear;
import com.nlf.calendar.util.LunarUtil;

/**
 * Chinese names for lunar years and days, handed on to cn.6tail:lunar.
 */
public final class LunarFormatter {

    private LunarFormatter() {
    }

    /** The stem-branch name of a lunar year, e.g. 甲辰 for 2024. */
    public static String cyclicalYear(int year) {
        return LunarYear.fromYear(year).getGanZhi();
    }

    /** The name of a lunar day (1-30), e.g. 初五 for 5. */
    public static String dayName(int day) {
        // day indexes the array directly, so a value outside its range throws
        // ArrayIndexOutOfBoundsException.
        return LunarUtil.DAY[day];
    }
}
