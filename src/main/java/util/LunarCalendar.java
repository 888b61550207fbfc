/*
 * Converts a Date to a lunar date. It builds the library's Lunar object and copies its numbers and
 * stem-branch names into an immutable LunarDate, so callers never hold the library type.
 */
package util;

import com.nlf.calendar.Lunar;

import java.util.Date;

/**
 * Solar to lunar date conversion, handed on to cn.6tail:lunar.
 */
public final class LunarCalendar {

    private LunarCalendar() {
    }

    /**
     * A lunar date: year, month (1-12; a leap month has the number of the month it repeats) and
     * day, with the stem-branch names of its year, month and day.
     */
    public static final class LunarDate {
        public final int year;
        public final int month;
        public final int day;
        public final String yearGanZhi;
        public final String monthGanZhi;
        public final String dayGanZhi;

        LunarDate(Lunar lunar) {
            this.year = lunar.getYear();
            // cn.6tail marks a leap month with a negative number.
            this.month = Math.abs(lunar.getMonth());
            this.day = lunar.getDay();
            this.yearGanZhi = lunar.getYearInGanZhi();
            this.monthGanZhi = lunar.getMonthInGanZhi();
            this.dayGanZhi = lunar.getDayInGanZhi();
        }
    }

    public static LunarDate solarToLunar(Date date) {
        // A new Lunar and LunarDate are made on every call; nothing is cached.
        return new LunarDate(Lunar.fromDate(date));
    }
}
