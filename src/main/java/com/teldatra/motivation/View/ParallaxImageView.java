package com.teldatra.motivation.View;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The quote screen's background image. It is laid out larger than its container by marginX/marginY on each side
 * and moves within that margin as the phone tilts (gravity sensor), scaled by intensityX/intensityY.
 */
public class ParallaxImageView extends AppCompatImageView implements SensorEventListener {
    public int marginX, marginY;
    public float intensityX = 1f, intensityY = 1f;

    public ParallaxImageView(Context context) {
        super(context);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (gravity != null) {
            manager.registerListener(this, gravity, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            manager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // x and y run from -g to g; the image moves at most |margin| the other way.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH, y = event.values[1] / SensorManager.GRAVITY_EARTH;
        setTranslationX(Math.abs(marginX) * intensityX * Math.max(-1f, Math.min(1f, x)));
        setTranslationY(-Math.abs(marginY) * intensityY * Math.max(-1f, Math.min(1f, y)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
