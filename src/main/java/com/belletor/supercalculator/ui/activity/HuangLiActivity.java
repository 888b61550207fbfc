/*
 * Shows an almanac page for one selected day: solar and lunar dates, weekday, ganzhi, zodiac
 * animal, and per-day suitable, avoid and other text fields. showDate handles every date change
 * from onCreate and the previous/next buttons. It sets selectedYear/Month/Day, draws the date
 * labels through bindDateViews, then fills the almanac fields from the local calendardayinfo
 * table. When the day is not stored, it clears the fields, shows the loading frame and calls
 * fetchCalendarData. That call downloads a whole month as JSON on an OkHttp worker thread and
 * passes the parsed list or a failure code to handler on the main thread. The handler fills the
 * views if the selected day is in the list and stores every day of the month, so later days of
 * that month are read locally.
 */
package com.belletor.supercalculator.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belletor.supercalculator.bean.CalendarDayInfo;
import com.qb.ad.sdk.R;

import ui.binding.CalendarBaguaBinding;
import ui.binding.AboutBinding;
import ui.binding.CalendarYijiBinding;
import ui.binding.MainBinding;
import ui.binding.ToolbarBinding;

import app.ui.handlers.DelegatingCallbackHandler;
import app.ui.handlers.HuangLiTimePickerHelper;
import app.ui.handlers.LocalizedBaseActivity;

import db.CalendarDayInfoDao;

import app.util.AppUtils;
import util.LunarCalendar;
import util.LunarFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import picker.DateTimePicker;

/**
 * The activity is also the single click listener for the back button, title date, previous/next
 * day buttons and action button; onClick tells them apart by view id.
 */
public class HuangLiActivity extends LocalizedBaseActivity implements View.OnClickListener {

    /**
     * Built at the end of onCreate; onClick opens it, and the previous/next buttons push each new
     * date into it so it opens on the day being shown.
     */
    public DateTimePicker picker;
    //当前选择的时间
    public int selectedYear;
    //当前选择的时间
    public int selectedMonth;
    //当前选择的时间
    public int selectedDay;
    //当前时间
    public int todayDay;
    //当前时间
    public int todayMonth;
    //当前时间
    public int todayYear;
    /**
     * Posted from onFailure; code 1 carries the parsed month list in obj, and code 5 marks a body
     * that could not be read or parsed.
     */
    public static final int NETWORK_FAILURE = 0;
    /**
     * Holds the last month list received; each successful response replaces it wholesale.
     */
    public List<CalendarDayInfo> dayInfos = new ArrayList<>();
    /**
     * Assembled by hand in onCreate; every view update goes through it, so it must be set before
     * showDate first runs.
     */
    public MainBinding binding;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // NETWORK_FAILURE comes on a failed request, 5 when the body can't be read or parsed. Both
                // clear every field and hide the frame that showDate made visible, so the page
                // never stays in that state.
                case NETWORK_FAILURE:
                case 5:
                    binding.sheetBinding.suitView.setText("");
                    binding.sheetBinding.avoidView.setText("");
                    binding.sheetBinding.chongView.setText("");
                    binding.toolbarBinding.zrxsView.setText("");
                    binding.toolbarBinding.xsyjView.setText("");
                    binding.toolbarBinding.jsyqView.setText("");
                    binding.toolbarBinding.tszfView.setText("");
                    binding.toolbarBinding.wuxingView.setText("");
                    binding.contentFrame.setVisibility(View.GONE);
                    break;
                case 1:
                    // Unchecked cast of the list that onResponse put into obj; only code 1
                    // messages carry it.
                    dayInfos = (List<CalendarDayInfo>) msg.obj;
                    // The loading frame is hidden as soon as any list arrives, whether or not it
                    // contains the selected day.
                    binding.contentFrame.setVisibility(View.GONE);
                    ArrayList<CalendarDayInfo> localDays = new ArrayList<>();
                    for (int i = 0; i < dayInfos.size(); i++) {
                        CalendarDayInfo data = dayInfos.get(i);
                        data.setAvoid(dayInfos.get(i).getAvoid());
                        data.setSuit(dayInfos.get(i).getSuit());
                        data.setDate(dayInfos.get(i).getDate());
                        // Builds a compact time string by zero-padding month and day: 2024-3-5
                        // splits into 2024, 3, 5 and becomes 20240305; the first part, the year,
                        // is never padded.
                        String date = dayInfos.get(i).getDate();
                        StringBuilder time = new StringBuilder();
                        String timeText;
                        try {
                            String[] split = date.split("-");
                            for (int ii = 0; ii < split.length; ii++) {
                                if (ii != 0) {
                                    int dt = Integer.parseInt(split[ii]);
                                    if (dt < 10) {
                                        time.append("0");
                                    }
                                }
                                time.append(split[ii]);
                            }
                            timeText = time.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            timeText = "";
                        }
                        data.setTime(timeText);
                        // Empty fields are replaced with the localized none text before storing,
                        // so cached rows already carry the placeholder.
                        data.setZrxs(TextUtils.isEmpty(dayInfos.get(i).getZrxs()) ? getString(R.string.calendar_none) : dayInfos.get(i).getZrxs());
                        data.setWuxing(TextUtils.isEmpty(dayInfos.get(i).getWuxing()) ? getString(R.string.calendar_none) : dayInfos.get(i).getWuxing());
                        data.setJsyq(TextUtils.isEmpty(dayInfos.get(i).getJsyq()) ? getString(R.string.calendar_none) : dayInfos.get(i).getJsyq());
                        data.setXsyj(TextUtils.isEmpty(dayInfos.get(i).getXsyj()) ? getString(R.string.calendar_none) : dayInfos.get(i).getXsyj());
                        data.setTszf(TextUtils.isEmpty(dayInfos.get(i).getTszf()) ? getString(R.string.calendar_none) : dayInfos.get(i).getTszf());
                        data.setChong(TextUtils.isEmpty(dayInfos.get(i).getChong()) ? getString(R.string.calendar_none) : dayInfos.get(i).getChong());
                        localDays.add(data);
                        //当前选择的日期刚好也是网络回来的日期 设置后宜等
                        String date1 = selectedYear + "-" + selectedMonth + "-" + selectedDay;
                        if (date1.equals(data.getDate())) {
                            String suit = data.getSuit();
                            // Matched text passes through localizeText from the base activity
                            // before display; empty values show the none string directly.
                            binding.sheetBinding.suitView.setText(TextUtils.isEmpty(suit) ? getString(R.string.calendar_none) : localizeText(suit));
                            binding.sheetBinding.avoidView.setText(TextUtils.isEmpty(data.getAvoid()) ? getString(R.string.calendar_none) : localizeText(data.getAvoid()));
                            binding.sheetBinding.chongView.setText(TextUtils.isEmpty(data.getChong()) ? getString(R.string.calendar_none) : localizeText(data.getChong()));
                            binding.toolbarBinding.zrxsView.setText(TextUtils.isEmpty(data.getZrxs()) ? getString(R.string.calendar_none) : localizeText(data.getZrxs()));
                            binding.toolbarBinding.xsyjView.setText(TextUtils.isEmpty(data.getXsyj()) ? getString(R.string.calendar_none) : localizeText(data.getXsyj()));
                            binding.toolbarBinding.jsyqView.setText(TextUtils.isEmpty(data.getJsyq()) ? getString(R.string.calendar_none) : localizeText(data.getJsyq()));
                            binding.toolbarBinding.tszfView.setText(TextUtils.isEmpty(data.getTszf()) ? getString(R.string.calendar_none) : localizeText(data.getTszf()));
                            binding.toolbarBinding.wuxingView.setText(TextUtils.isEmpty(data.getWuxing()) ? getString(R.string.calendar_none) : localizeText(data.getWuxing()));
                        }
                    }
                    //将数据添加到数据库
                    CalendarDayInfoDao calendarDayInfoDao = new CalendarDayInfoDao(HuangLiActivity.this);
                    // An empty list skips the database work entirely.
                    if (localDays.size() > 0) {
                        try {
                            // One transaction for all rows: if any insert throws,
                            // setTransactionSuccessful is skipped and endTransaction rolls every
                            // row back, so a month is stored whole or not at all.
                            calendarDayInfoDao.db.beginTransaction();
                            for (CalendarDayInfo localDay : localDays) {
                                calendarDayInfoDao.db.execSQL("INSERT INTO calendardayinfo(date,avoid,suit,chong,jsyq,tszf,wuxing,xsyj,zrxs,time) VALUES(?,?,?,?,?,?,?,?,?,?)",
                                        new String[]{localDay.getDate(), localDay.getAvoid(), localDay.getSuit(), localDay.getChong(), localDay.getJsyq(), localDay.getTszf(),
                                                localDay.getWuxing(), localDay.getXsyj(), localDay.getZrxs(), localDay.getTime()});
                            }
                            calendarDayInfoDao.db.setTransactionSuccessful();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on both paths so the transaction is always closed, committing
                            // or rolling back.
                            calendarDayInfoDao.db.endTransaction();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @SuppressLint("DefaultLocale")
    public final void fetchCalendarData() {
        // %02d pads the month, so year 2024 and month 3 give the token 2024_03; one request covers
        // the whole month.
        String month = String.format("%02d", selectedMonth);
        String token = selectedYear + "_" + month;
        Callback returnDataCallBack = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and timeouts post NETWORK_FAILURE, which clears the fields and
                // hides the loading frame.
                handler.sendEmptyMessage(NETWORK_FAILURE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body alone decides the outcome: a list Gson can parse is posted with
                    // code 1, and any exception while reading or parsing posts code 5.
                    String data = response.body().string();
                    Message message = new Message();
                    // The anonymous TypeToken subclass keeps the List<CalendarDayInfo> element
                    // type that erasure would otherwise lose, so Gson builds CalendarDayInfo
                    // objects.
                    List<CalendarDayInfo> mList = new Gson().fromJson(data, new TypeToken<List<CalendarDayInfo>>() {
                    }.getType());
                    message.obj = mList;
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(5);
                }
            }
        };
        // 配置OKHttp类对象并进行定义
        String base_url = "http://calendar-data.example/calendar/huangli/";
        String path = ".json";

        // For token 2024_03 this gives the base path followed by 2024_03.json.
        String url = base_url + token + path;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Request.Builder requestBuilder = new Request.Builder();
        Objects.requireNonNull(url, "url == null");
        // WebSocket地址换成对应的HTTP地址
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        // HttpUrl.get throws on a malformed URL; the exception is not caught here and reaches
        // showDate's catch, which logs it.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        requestBuilder.url(urlBuilder.build());
        // Plain GET with no request body.
        requestBuilder.method("GET", null);
        Request request = requestBuilder.build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; the callback runs on an OkHttp worker thread, which is why
        // results travel through handler.
        call.enqueue(returnDataCallBack);
    }
    
    @SuppressLint("SetTextI18n")
    public final void bindDateViews(Calendar calendar, LunarCalendar.LunarDate lunar) {
        try {
            String week = "";
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); the default branch leaves week
            // empty.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    week = "周日";
                    break;
                case Calendar.MONDAY:
                    week = "周一";
                    break;
                case Calendar.TUESDAY:
                    week = "周二";
                    break;
                case Calendar.WEDNESDAY:
                    week = "周三";
                    break;
                case Calendar.THURSDAY:
                    week = "周四";
                    break;
                case Calendar.FRIDAY:
                    week = "周五";
                    break;
                case Calendar.SATURDAY:
                    week = "周六";
                    break;
                default:
                    break;
            }
            // Header shows year and 1-based month joined with the localized year and month
            // strings, e.g. 2024 and 3.
            binding.panelBinding.titleDateView.setText(selectedYear + getString(R.string.calendar_year) + selectedMonth + getString(R.string.calendar_month));

            // The tab keeps the weekday apart from the full solar date on the same label.
            binding.drawerBinding.leftLabel.setText(selectedYear + getString(R.string.calendar_year) + selectedMonth + getString(R.string.calendar_month) + (selectedDay
                    + getString(R.string.calendar_day) + "\t" + week));
            binding.drawerBinding.centerLabel.setText(selectedDay + "");
            //农历月份名称
            String lunarMonth;
            // Months 2 to 12 have their own names; month 1 and any other value fall to default and
            // show the first month's name.
            switch (lunar.month) {
                case 2:
                    lunarMonth = "二月";
                    break;
                case 3:
                    lunarMonth = "三月";
                    break;
                case 4:
                    lunarMonth = "四月";
                    break;
                case 5:
                    lunarMonth = "五月";
                    break;
                case 6:
                    lunarMonth = "六月";
                    break;
                case 7:
                    lunarMonth = "七月";
                    break;
                case 8:
                    lunarMonth = "八月";
                    break;
                case 9:
                    lunarMonth = "九月";
                    break;
                case 10:
                    lunarMonth = "十月";
                    break;
                case 11:
                    lunarMonth = "冬月";
                    break;
                case 12:
                    lunarMonth = "腊月";
                    break;
                default:
                    lunarMonth = "正月";
                    break;
            }
            // Joins the lunar label, cyclical year name, month name and day name into one
            // localized line.
            binding.drawerBinding.titleView.setText(localizeText(getString(R.string.calendar_lunar) + LunarFormatter.cyclicalYear(lunar.year)
                    + getString(R.string.calendar_year)
                    + lunarMonth
                    + LunarFormatter.dayName(lunar.day)));
            //生肖
            String animal = "鼠";
            // Rat is both the starting value and the result for remainder 4, which has no case:
            // 2020 % 12 = 4 gives rat, 2024 % 12 = 8 gives dragon, 2016 % 12 = 0 gives monkey.
            switch (lunar.year % 12) {
                case 0:
                    animal = "猴";
                    break;
                case 1:
                    animal = "鸡";
                    break;
                case 2:
                    animal = "狗";
                    break;
                case 3:
                    animal = "猪";
                    break;
                case 5:
                    animal = "牛";
                    break;
                case 6:
                    animal = "虎";
                    break;
                case 7:
                    animal = "兔";
                    break;
                case 8:
                    animal = "龙";
                    break;
                case 9:
                    animal = "蛇";
                    break;
                case 10:
                    animal = "马";
                    break;
                case 11:
                    animal = "羊";
                    break;
                default:
                    break;
            }
            // Year, month and day ganzhi separated by tabs, followed by the zodiac animal in
            // corner brackets.
            binding.drawerBinding.rightLabel.setText(localizeText(lunar.yearGanZhi + "年\t" + lunar.monthGanZhi + "月\t" + lunar.dayGanZhi + "日\t「" + getString(R.string.calendar_shu) +
                    animal + "」"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局并查找各个子视图
        View rootView = getLayoutInflater().inflate(R.layout.activity_huangli, null, false);
        View baguaView = requireView(rootView, R.id.calendarbagua);
        FrameLayout baguaLayout = (FrameLayout) baguaView;
        TextView jsyqText = (TextView) requireView(baguaView, R.id.jishenyiqu_content);
        TextView tszfText = (TextView) requireView(baguaView, R.id.taishen_content);
        TextView wuxingText = (TextView) requireView(baguaView, R.id.wuxing_content);
        TextView xsyjText = (TextView) requireView(baguaView, R.id.xiongshenjinji_content);
        TextView zrxsText = (TextView) requireView(baguaView, R.id.zhibanxingshen_content);
        CalendarBaguaBinding baguaBinding = new CalendarBaguaBinding(baguaLayout, baguaLayout, jsyqText, tszfText, wuxingText, xsyjText, zrxsText);

        View lunarView = requireView(rootView, R.id.calendarlunar);
        LinearLayout lunarLayout = (LinearLayout) lunarView;
        TextView lunarDateText = (TextView) requireView(lunarView, R.id.lunar_date);
        ImageButton nextDayButton = (ImageButton) requireView(lunarView, R.id.nextDayButton);
        ImageButton preDayButton = (ImageButton) requireView(lunarView, R.id.preDayButton);
        TextView solarDateText = (TextView) requireView(lunarView, R.id.solar_date);
        TextView solarDayText = (TextView) requireView(lunarView, R.id.solar_day);
        TextView zodiacDateText = (TextView) requireView(lunarView, R.id.zodiac_date);
        ToolbarBinding lunarBinding = new ToolbarBinding(lunarLayout, lunarLayout, lunarDateText, nextDayButton,
                preDayButton, solarDateText, solarDayText, zodiacDateText);

        View titleView = requireView(rootView, R.id.calendartitle);
        ImageButton backButton = (ImageButton) requireView(titleView, R.id.backBtn);
        RelativeLayout titleLayout = (RelativeLayout) titleView;
        LinearLayout titleDateLayout = (LinearLayout) requireView(titleView, R.id.ll_titleDate);
        TextView titleDateText = (TextView) requireView(titleView, R.id.title_date);
        AboutBinding titleBinding = new AboutBinding(titleLayout, backButton, titleLayout, titleDateLayout, titleDateText);

        View yijiView = requireView(rootView, R.id.calendaryiji);
        TextView badText = (TextView) requireView(yijiView, R.id.bad_content);
        LinearLayout yijiLayout = (LinearLayout) yijiView;
        TextView chongText = (TextView) requireView(yijiView, R.id.chong_content);
        TextView circleChongText = (TextView) requireView(yijiView, R.id.circle_chong);
        TextView circleJiText = (TextView) requireView(yijiView, R.id.circle_ji);
        TextView circleYiText = (TextView) requireView(yijiView, R.id.circle_yi);
        TextView goodText = (TextView) requireView(yijiView, R.id.good_content);
        CalendarYijiBinding yijiBinding = new CalendarYijiBinding(yijiLayout, badText, yijiLayout, chongText, circleChongText,
                circleJiText, circleYiText, goodText);

        Button downloadButton = (Button) requireView(rootView, R.id.downloadCalendar);
        FrameLayout loadingLayout = (FrameLayout) requireView(rootView, R.id.layout_loading);
        LinearLayout rootLayout = (LinearLayout) rootView;
        // binding must be set here, before showDate below, since all later view updates go through
        // it.
        binding = new MainBinding(rootLayout, baguaBinding, lunarBinding, titleBinding, yijiBinding, downloadButton, loadingLayout);
        setContentView(rootLayout);

        applyStatusBarStyle();

        binding.sheetBinding.chongLabel.setText(localizeText(getResources().getString(R.string.calendar_chong)));
        //当前时间
        Calendar calendar = Calendar.getInstance();
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added to store 1 to 12 like selectedMonth.
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        todayYear = calendar.get(Calendar.YEAR);
        // The showDate call that follows overwrites this header through bindDateViews and also
        // triggers the first database lookup or fetch for today.
        binding.panelBinding.titleDateView.setText(todayYear + "年" + todayMonth + "月");
        //初始化当前的查询时间
        showDate(Calendar.getInstance().getTime());
        //判断右侧按钮是否显示下载日历
        String channel = SplashActivity.getChannel(HuangLiActivity.this);
        // Three distribution channels hide the action button; otherwise its label depends on
        // whether the companion calendar package is installed, the same check onClick uses.
        if ("google".equals(channel) || "xiaomi".equals(channel) || "huawei".equals(channel)) {
            binding.actionButton.setVisibility(View.GONE);
        } else if (AppUtils.isPackageInstalled(HuangLiActivity.this, "com.orangestudio.calendar"))
            binding.actionButton.setText(getResources().getString(R.string.open_calendar_pro));
        else
            binding.actionButton.setText(getResources().getString(R.string.download_calendar_pro));


        //注册选择框
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The range 1902-01-01 to 2037-12-31 matches the bounds the previous/next buttons test
        // before stepping.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1902, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2037, Calendar.DECEMBER, 31);
        //时间选择监听
        DelegatingCallbackHandler delegatingCallbackHandler = new DelegatingCallbackHandler(this);
        DateTimePicker.Options pvTimeOptions = new DateTimePicker.Options();
        pvTimeOptions.context = this;
        pvTimeOptions.timeSelectListener = delegatingCallbackHandler;
        pvTimeOptions.date = selectedDate;
        pvTimeOptions.startDate = startDate;
        pvTimeOptions.endDate = endDate;

        //自定义选择器样式
        @SuppressLint("ResourceType") HuangLiTimePickerHelper pvCustomTimeHelper = new HuangLiTimePickerHelper(HuangLiActivity.this);
        pvTimeOptions.layoutRes = R.layout.pickerview_custom_lunar;
        pvTimeOptions.layoutCallback = pvCustomTimeHelper;
        pvTimeOptions.type = new boolean[]{true, true, true, false, false, false};
        pvTimeOptions.cyclic = false;
        pvTimeOptions.backgroundColor = 0;
        // Dialog mode is why onClick shows picker.getDialog() instead of calling show().
        pvTimeOptions.dialog = true;
        pvTimeOptions.lunarCalendar = false;
        pvTimeOptions.cancelable = true;
        //日期选择器
        picker = new DateTimePicker(pvTimeOptions);

        // All five views share this activity as listener; onClick tells them apart by id.
        binding.panelBinding.backButton.setOnClickListener(this);
        binding.panelBinding.titleDateLayout.setOnClickListener(this);
        binding.drawerBinding.nextDayButton.setOnClickListener(this);
        binding.drawerBinding.preDayButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * 查找必需的子视图，找不到时抛出异常
     */
    private static View requireView(View parent, int id) {
        // Searches the parent's descendants by id; on a null result the thrown message names the
        // missing resource.
        View view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * True when at least one stored row has the selected day's unpadded key, e.g. 2024-3-5; each
     * call opens its own DAO and runs a fresh query.
     */
    public final boolean hasLocalData() {
        //查询当前数据库是否存在数据
        String date1 = selectedYear + "-" + selectedMonth + "-" + selectedDay;
        CalendarDayInfoDao calendarDayInfoDao = new CalendarDayInfoDao(HuangLiActivity.this);
        List<CalendarDayInfo> mList1 = calendarDayInfoDao.queryByDate(date1);
        return mList1.size() > 0;
    }

    /**
     * 将日期转为农历显示
     *
     * @param date 要显示的日期
     */
    @SuppressLint("SetTextI18n")
    public final void showDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        try {
            //计算农历
            LunarCalendar.LunarDate lunar = LunarCalendar.solarToLunar(date);
            // Set before bindDateViews and hasLocalData, both of which read these fields.
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            //显示公历日期数字
            bindDateViews(calendar, lunar);

            //查询当前数据库是否存在数据
            String date1 = selectedYear + "-" + selectedMonth + "-" + selectedDay;
            CalendarDayInfoDao calendarDayInfoDao = new CalendarDayInfoDao(HuangLiActivity.this);
            // Uses the same key as hasLocalData; when data exists, the first returned row is the
            // one displayed.
            List<CalendarDayInfo> mList1 = calendarDayInfoDao.queryByDate(date1);
            if (hasLocalData()) {
                CalendarDayInfo days = mList1.get(0);
                binding.sheetBinding.suitView.setText(TextUtils.isEmpty(days.getSuit()) ? getString(R.string.calendar_none) : localizeText(days.getSuit()));
                binding.sheetBinding.avoidView.setText(TextUtils.isEmpty(days.getAvoid()) ? getString(R.string.calendar_none) : localizeText(days.getAvoid()));
                binding.sheetBinding.chongView.setText(TextUtils.isEmpty(days.getChong()) ? getString(R.string.calendar_none) : localizeText(days.getChong()));
                binding.toolbarBinding.zrxsView.setText(TextUtils.isEmpty(days.getZrxs()) ? getString(R.string.calendar_none) : localizeText(days.getZrxs()));
                binding.toolbarBinding.xsyjView.setText(TextUtils.isEmpty(days.getXsyj()) ? getString(R.string.calendar_none) : localizeText(days.getXsyj()));
                binding.toolbarBinding.jsyqView.setText(TextUtils.isEmpty(days.getJsyq()) ? getString(R.string.calendar_none) : localizeText(days.getJsyq()));
                binding.toolbarBinding.tszfView.setText(TextUtils.isEmpty(days.getTszf()) ? getString(R.string.calendar_none) : localizeText(days.getTszf()));
                binding.toolbarBinding.wuxingView.setText(TextUtils.isEmpty(days.getWuxing()) ? getString(R.string.calendar_none) : localizeText(days.getWuxing()));
            } else {
                // Clears the previous day's values so they are not shown under the new date while
                // the month loads; the loading frame stays until handler gets a result.
                binding.sheetBinding.suitView.setText("");
                binding.sheetBinding.avoidView.setText("");
                binding.sheetBinding.chongView.setText("");
                binding.toolbarBinding.zrxsView.setText("");
                binding.toolbarBinding.xsyjView.setText("");
                binding.toolbarBinding.jsyqView.setText("");
                binding.toolbarBinding.tszfView.setText("");
                binding.toolbarBinding.wuxingView.setText("");
                binding.contentFrame.setVisibility(View.VISIBLE);
                //数据库中没有当前日期的信息 请求数据
                fetchCalendarData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            finish();

        } else if (id == R.id.ll_titleDate) {
            //显示日期选择器
            Objects.requireNonNull(picker);
            // In dialog mode the picker's Dialog is shown if present; otherwise show() is called
            // only when the picker is not already visible.
            if (picker.isDialog()) {
                Dialog dialog = picker.getDialog();
                if (dialog != null) {
                    dialog.show();
                }
            } else if (!picker.isShowing()) {
                picker.show();
            }

        } else if (id == R.id.preDayButton) {
            // Starts from the selected day, keeping the current time of day; Calendar.add rolls
            // month and year, so 2024-3-1 becomes 2024-2-29.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, selectedYear);
            calendar.set(Calendar.MONTH, selectedMonth - 1);
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // At the lower bound 1902-01-01 the button jumps to today instead of leaving the
            // picker's range; clear() first drops the time fields, so the result is today at
            // midnight.
            if (year == 1902 && month == Calendar.JANUARY && day == 1) {
                calendar.clear();
                calendar.set(Calendar.YEAR, todayYear);
                calendar.set(Calendar.MONTH, todayMonth - 1);
                calendar.set(Calendar.DAY_OF_MONTH, todayDay);
            } else
                calendar.add(Calendar.DAY_OF_MONTH, -1);

            // showDate updates the selection and views, and setDate keeps the picker on the same
            // day.
            showDate(calendar.getTime());
            picker.setDate(calendar);

        } else if (id == R.id.nextDayButton) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, selectedYear);
            calendar.set(Calendar.MONTH, selectedMonth - 1);
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // At the upper bound 2037-12-31 it jumps back to today, mirroring the previous-day
            // case; otherwise 2024-12-31 rolls to 2025-1-1.
            if (year == 2037 && month == Calendar.DECEMBER && day == 31) {
                calendar.clear();
                calendar.set(Calendar.YEAR, todayYear);
                calendar.set(Calendar.MONTH, todayMonth - 1);
                calendar.set(Calendar.DAY_OF_MONTH, todayDay);
            } else
                calendar.add(Calendar.DAY_OF_MONTH, 1);

            showDate(calendar.getTime());
            picker.setDate(calendar);

        } else if (id == R.id.downloadCalendar) {
            //已安装则打开日历，否则到应用商店下载
            if (AppUtils.isPackageInstalled(this, "com.orangestudio.calendar")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.orangestudio.calendar");
                startActivity(intent);
            } else
                AppUtils.openMarket(HuangLiActivity.this, "com.orangestudio.calendar", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every queued message for this handler when the activity goes away, so queued
        // results are not delivered to its views.
        handler.removeCallbacksAndMessages(null);
    }
}
