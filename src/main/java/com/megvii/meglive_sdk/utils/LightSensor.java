/*
 * Reports whether the device has an ambient light sensor and keeps the last light reading. It
 * holds that reading as a lazily created singleton, and init must run before sensorManager or
 * hasLightSensor are read.
 */
package com.megvii.meglive_sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public final class LightSensor implements SensorEventListener {
    private static LightSensor instance = null;
    private static final Object LOCK = new Object();
    public SensorManager sensorManager;
    private static Context context;
    private List<Sensor> sensorList;
    public boolean hasLightSensor = false;
    /**
     * True when the last light reading was above brightThreshold; null until a light event
     * arrives.
     */
    private Boolean isBright;
    private final Float brightThreshold = 40f;

    private float lightValue = 0f;

    private LightSensor() {

    }

    public static LightSensor getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LightSensor();
                }
            }
        }
        return instance;
    }

    /**
     * The context is kept in a static field. hasLightSensor becomes true at the first TYPE_LIGHT
     * sensor in the list, and a later init never sets it back to false.
     */
    public final void init(Context c) {
        context = c;
        this.sensorManager = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);

        this.sensorList = this.sensorManager.getSensorList(Sensor.TYPE_ALL);
        for (Sensor s : this.sensorList) {
            if (Sensor.TYPE_LIGHT == s.getType()) {
                this.hasLightSensor = true;
                break;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Events from other sensor types are ignored. For a light event, values[0] is the
        // illuminance in lux: 40 counts as not bright and 40.5 as bright.
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            lightValue = event.values[0];
            isBright = event.values[0] > brightThreshold;
        }
    }
}
