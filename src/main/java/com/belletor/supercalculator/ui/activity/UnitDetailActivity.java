/*
 * Shows one measurement category, picked by the intent's "id" extra, as a list converting the
 * typed amount into every other unit of that category. onCreate binds the views by hand, then
 * picks a unit-name array by device country and a Converter for the category. It sets currentUnit
 * to the converter's base unit and fills the list once through refresh. After that, each edit of
 * the input field calls refresh again, which rebuilds the adapter's items from scratch.
 * currentUnit, unitNames and converter are the state refresh reads, so all three must be set
 * before it first runs.
 */
package com.belletor.supercalculator.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belletor.supercalculator.bean.UnitDetailItem;
import com.qb.ad.sdk.R;

import app.ui.adapter.UnitDetailAdapter;

import ui.binding.HistoryBinding;

import app.ui.handlers.DelegatingCallbackHandler;
import app.ui.handlers.LocalizedBaseActivity;
import app.ui.handlers.UnitDetailTouchListener;

import app.util.AppUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import unit.BitrateConverter;
import unit.Converter;
import unit.UnitConverter;

public class UnitDetailActivity extends LocalizedBaseActivity implements View.OnClickListener {

    public HistoryBinding binding;
    /**
     * Names from the string array chosen for the category. Text from "(" onward is cut off for
     * titles, while the full name is what the converter and AppUtils.getUnitSymbol receive.
     */
    public String[] unitNames;
    public UnitDetailAdapter adapter;
    /**
     * Set only by the category switch in onCreate; stays null for an id the switch does not
     * handle.
     */
    public Converter converter;

    /**
     * The unit the typed amount is in. onCreate sets it to the converter's base unit, and refresh
     * leaves that unit out of the rows.
     */
    public String currentUnit = "";

    //0:angle 角度 1:per_sq 面积       2:per_cb 密度 3:electric 电 4:energy 能量
    //5：fuel 燃料 6：length 长度     7：power 功率  8：pres 压强 9：speed 速率
    //10：temperature 温度 11：time 时间 12：volume 体积    13：weight重量
    private final static int angleType = 0;
    private final static int areaType = 1;
    private final static int densityType = 2;
    private final static int electricType = 3;
    private final static int energyType = 4;
    private final static int fuelType = 5;
    private final static int lengthType = 6;
    private final static int powerType = 7;
    private final static int pressureType = 8;
    private final static int speedType = 9;
    private final static int temperatureType = 10;
    private final static int timeType = 11;
    private final static int volumeType = 12;
    private final static int weightType = 13;


    /**
     * Rebuilds the whole list. The input is converted from currentUnit into the converter's base
     * unit, then from there into each listed unit.
     */
    public final void refresh() {
        // Everything before the first "(" becomes the title, so a name like "abc(x)" shows as
        // "abc"; a name without "(" is used whole.
        binding.unitTitleView.setText(currentUnit.contains("(") ? currentUnit.substring(0, currentUnit.indexOf("(")) : currentUnit);
        binding.unitSymbolView.setText(AppUtils.getUnitSymbol(currentUnit));

        String toUnit = converter.getBaseUnit();

        ArrayList<UnitDetailItem> items = new ArrayList();
        String inputNumber = binding.inputEdit.getText().toString();
        // An empty field converts as 1, so the list shows what one unit equals in each other unit.
        double inputDouble = 1;
        try {
            if (!TextUtils.isEmpty(inputNumber)) {
                inputDouble = Double.parseDouble(inputNumber);
            }
            // Converting once into the base unit and then out of it gives every row the same
            // intermediate value.
            double tempValue = converter.convert(currentUnit, toUnit, inputDouble);
            for (int i = 0; i < unitNames.length; i++) {

                double resultValue = converter.convert(toUnit, unitNames[i], tempValue);
                // US English format with grouping and at most 8 fraction digits: 1234567.123456789
                // prints as "1,234,567.12345679", and 2.0 as "2".
                NumberFormat nf = NumberFormat.getInstance(new Locale("en", "US"));
                nf.setMaximumFractionDigits(8);
                String bigDecimalStr = nf.format(resultValue);

                UnitDetailItem item = new UnitDetailItem();
                String title = unitNames[i].contains("(") ? unitNames[i].substring(0, unitNames[i].indexOf("(")) : unitNames[i];

                item.setTitle(title);
                item.setResult(bigDecimalStr + " " + AppUtils.getUnitSymbol(unitNames[i]));
                item.setUnit(unitNames[i]);
                // A row is built for every unit but added only when that unit differs from
                // currentUnit.
                if (!unitNames[i].equals(currentUnit)) {
                    items.add(item);
                }
            }
        } catch (Exception e) {
            // Unparsable input such as "1e" or "-" throws before the loop, so the list ends up
            // empty. A failure inside the loop keeps the rows built so far.
            e.printStackTrace();
        }

        // The adapter receives a new list each time rather than a modified one, then redraws.
        adapter.items = items;
        adapter.notifyDataSetChanged();

    }

    // Looks up a view the layout must contain and fails with its resource name if it is absent.
    private static <T extends View> T requireChild(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and bound by hand. The root must be a LinearLayout, or the
        // cast below fails.
        View root = getLayoutInflater().inflate(R.layout.activity_unit_detail, null, false);
        ImageButton backBtn = requireChild(root, R.id.backBtn);
        RelativeLayout baseLayout = requireChild(root, R.id.baseLayout);
        EditText inputEdit = requireChild(root, R.id.inputEdit);
        TextView titleTextView = requireChild(root, R.id.titleTextView);
        TextView unitBaseSymbolTv = requireChild(root, R.id.unitBaseSymbolTv);
        TextView unitBaseTitleTv = requireChild(root, R.id.unitBaseTitleTv);
        ListView unitListView = requireChild(root, R.id.unitListView);
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new HistoryBinding(rootLayout, backBtn, baseLayout, inputEdit, titleTextView, unitBaseSymbolTv, unitBaseTitleTv, unitListView);
        setContentView(rootLayout);

        applyStatusBarStyle();

        binding.baseLayout.setOnTouchListener(new UnitDetailTouchListener(this));

        binding.backButton.setOnClickListener(this);
        // A missing "id" extra defaults to 0, the length category.
        String title = getIntent().getStringExtra("title");
        int categoryId = getIntent().getIntExtra("id", 0);
        binding.titleView.setText(title);
        adapter = new UnitDetailAdapter(this);
        binding.listView.setAdapter(adapter);

        unitNames = new String[0];
        String localLanguage;
        // Only the country of the first default locale is read (of the single default locale
        // before API 24); the language itself is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localLanguage = LocaleList.getDefault().get(0).getCountry();
        } else {
            localLanguage = Locale.getDefault().getCountry();
        }
        // Starts as "cn" and stays so when no listed country code matches. An empty or unlisted
        // country therefore gets the "cn" arrays for length, area and weight.
        String lang = "cn";
        if (localLanguage.contains("CN")) {
            lang = "cn";
        } else if (localLanguage.contains("TW")) {
            lang = "tw";
        } else if (localLanguage.contains("HK")) {
            lang = "hk";
        } else if (localLanguage.contains("MO")) {
            lang = "mo";
        } else if (localLanguage.contains("SG")) {
            lang = "sg";
        } else if (localLanguage.contains("MY")) {
            lang = "my";
        } else if (localLanguage.contains("ID")) {
            lang = "id";
        } else if (localLanguage.contains("US")) {
            lang = "us";
        } else if (localLanguage.contains("JP")) {
            lang = "jp";
        } else if (localLanguage.contains("KR")) {
            lang = "kr";
        } else if (localLanguage.contains("VN")) {
            lang = "vn";
        } else if (localLanguage.contains("AU")) {
            lang = "au";
        } else if (localLanguage.contains("CA")) {
            lang = "ca";
        }


        // These ids are the intent's categories and differ from the converter type constants: id 0
        // is length but uses lengthType 6. An id outside 0 to 14 leaves converter null, so the
        // getBaseUnit call after the switch would throw.
        switch (categoryId) {
            case 0://length
            {
                if ("cn".equals(lang)) {
                    unitNames = getResources().getStringArray(R.array.length_cn);
                } else if ("tw".equals(lang)) {
                    unitNames = getResources().getStringArray(R.array.length_tw);
                } else {
                    unitNames = getResources().getStringArray(R.array.length);
                }
                converter = new UnitConverter(this, lengthType);
            }
            break;
            case 1: //area
            {
                if ("cn".equals(lang)) {
                    unitNames = getResources().getStringArray(R.array.area_cn);
                } else if ("tw".equals(lang)) {
                    unitNames = getResources().getStringArray(R.array.area_tw);
                } else {
                    unitNames = getResources().getStringArray(R.array.area);
                }
                converter = new UnitConverter(this, areaType);
            }
            break;
            case 2: //volume
            {
                unitNames = getResources().getStringArray(R.array.volume);
                converter = new UnitConverter(this, volumeType);
            }
            break;
            case 3: //weight
            {
                // Weight is the only category with regional arrays beyond cn and tw: hk and mo
                // share one, and sg, my and vn share another.
                if ("cn".equals(lang)) {
                    unitNames = getResources().getStringArray(R.array.weight_cn);
                } else if ("tw".equals(lang)) {
                    unitNames = getResources().getStringArray(R.array.weight_tw);
                } else if ("hk".equals(lang) || "mo".equals(lang)) {
                    unitNames = getResources().getStringArray(R.array.weight_hk);
                } else if ("sg".equals(lang) || "my".equals(lang) || "vn".equals(lang)) {
                    unitNames = getResources().getStringArray(R.array.weight_sg);
                } else {
                    unitNames = getResources().getStringArray(R.array.weight);
                }
                converter = new UnitConverter(this, weightType);
            }
            break;
            case 4: //temperature
            {
                unitNames = getResources().getStringArray(R.array.temperature);
                converter = new UnitConverter(this, temperatureType);
            }
            break;
            case 5: //angle
            {
                unitNames = getResources().getStringArray(R.array.angle);
                converter = new UnitConverter(this, angleType);
            }
            break;
            case 6: //time
            {
                unitNames = getResources().getStringArray(R.array.time);
                converter = new UnitConverter(this, timeType);
            }
            break;
            case 7: //speed
            {
                unitNames = getResources().getStringArray(R.array.speed);
                converter = new UnitConverter(this, speedType);
            }
            break;
            case 8: //pressure
            {
                unitNames = getResources().getStringArray(R.array.pressure);
                converter = new UnitConverter(this, pressureType);
            }
            break;
            case 9: //power
            {
                unitNames = getResources().getStringArray(R.array.power);
                converter = new UnitConverter(this, powerType);
            }
            break;
            case 10: //energy
            {
                unitNames = getResources().getStringArray(R.array.energy);
                converter = new UnitConverter(this, energyType);
            }
            break;
            case 11: //density
            {
                unitNames = getResources().getStringArray(R.array.density);
                converter = new UnitConverter(this, densityType);
            }
            break;
            case 12: //bitrate
            {
                unitNames = getResources().getStringArray(R.array.bitrate);
                // Bitrate uses its own converter class instead of a UnitConverter type.
                converter = new BitrateConverter(this);
            }
            break;
            case 13: //oil
            {
                unitNames = getResources().getStringArray(R.array.fuelconsumption);
                converter = new UnitConverter(this, fuelType);
            }
            break;
            case 14: //electric
            {
                unitNames = getResources().getStringArray(R.array.electric);
                converter = new UnitConverter(this, electricType);
            }
            break;
        }
        // The list starts out relative to the base unit, which refresh then leaves out of the
        // rows.
        currentUnit = converter.getBaseUnit();
        refresh();
        // Set after the first refresh and handed to the adapter that shows the rows.
        adapter.listener = new DelegatingCallbackHandler(this);
        // Places the cursor at the end of whatever text the field holds.
        binding.inputEdit.setSelection(binding.inputEdit.getText().toString().length());
        // Added after the first refresh, so setup causes no extra rebuild. From here on, every
        // change, including clearing the field, rebuilds the whole list.
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refresh();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it closes the screen.
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }
}
