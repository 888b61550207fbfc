/*
 * Shows a compass: the view binding is assembled by hand from the inflated layout, and the
 * activity listens to the accelerometer and magnetometer while resumed. onResume registers for
 * both sensors and onPause unregisters, so no readings arrive in the background. Each event
 * overwrites the latest values of its sensor in gravity or geomagnetic; once the two give a
 * rotation matrix, its azimuth turns the dial and fills the label. The arrays are allocated once
 * and reused for every event.
 */
package com.belletor.supercalculator.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.qb.ad.sdk.R;

import app.ui.handlers.LocalizedBaseActivity;
import ui.binding.CompassBinding;

/**
 * 指南针界面
 */
public class CompassActivity extends LocalizedBaseActivity implements SensorEventListener {
    public CompassBinding binding;
    public SensorManager sensorManager;
    // 最近一次的重力和地磁读数；两者都到齐之前 getRotationMatrix 返回 false
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_compass, null, false);
        // The views are passed in the order the constructor takes them; the root must be a
        // LinearLayout or the cast fails.
        binding = new CompassBinding((LinearLayout) root, root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.btnBack), root.findViewById(R.id.ivIcon),
                root.findViewById(R.id.compassView), root.findViewById(R.id.btnReset),
                root.findViewById(R.id.tvLabel));
        setContentView(binding.getRoot());
        applyStatusBarStyle();
        binding.btnBack.setOnClickListener(v -> finish());
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both sensors report to this same listener, at a rate meant for updating the screen.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // One call removes this listener from both sensors.
        sensorManager.unregisterListener(this);
    }

    /** 由重力和地磁算出朝向（0-359°，正北为0，顺时针），转动表盘并显示度数 */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only x, y and z are copied into the kept arrays.
            System.arraycopy(event.values, 0, gravity, 0, 3);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
        }
        // The inclination matrix is not needed, hence null; when no rotation can be derived the
        // event changes nothing on screen.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return;
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is the azimuth in radians from -π to π; adding 360 before the modulo maps
        // negatives: -30.4° rounds to -30 and becomes 330.
        int heading = (Math.round((float) Math.toDegrees(orientation[0])) + 360) % 360;
        // The dial turns opposite to the heading so its north keeps pointing north: at heading 90
        // it is rotated -90°.
        binding.compassView.setRotation(-heading);
        binding.tvLabel.setText(getString(R.string.compass_heading, heading));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 精度不参与朝向的计算，下一次读数照常使用
    }
}
