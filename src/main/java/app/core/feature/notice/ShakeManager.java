/*
 * Registers this singleton for accelerometer events while a listener is bound, and reports a shake
 * when the acceleration minus gravity reaches SHAKE_THRESHOLD. Binding replaces the listener and
 * registers with the sensor service. Unbinding acts only for the listener that is bound at that
 * moment, and then unregisters.
 */
package app.core.feature.notice;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.lannenia.maybe.MainApplication;

/**
 * Watches the accelerometer while a screen is bound and tells it when the phone is shaken.
 */
public class ShakeManager implements SensorEventListener {
    /** Acceleration (m/s², gravity removed) that counts as a shake. */
    public static final double SHAKE_THRESHOLD = 15.0;
    private static ShakeManager instance;
    private ShakeListener listener;
    private long lastShakeTime;

    public static ShakeManager getInstance() {
        if (instance == null) instance = new ShakeManager();
        return instance;
    }

    private SensorManager sensorManager() {
        return (SensorManager) MainApplication.getAppContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public void bindShakeListener(ShakeListener listener) {
        this.listener = listener;
        SensorManager manager = sensorManager();
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void unBindShakeListener(ShakeListener listener) {
        // A screen that unbinds after another screen has bound leaves the newer listener and the
        // sensor registration in place.
        if (this.listener != listener) return;
        this.listener = null;
        sensorManager().unregisterListener(this);
    }

    /** One shake a second at most; v is the acceleration over the threshold's multiple. */
    @Override public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // This is the vector length minus standard gravity, so it is near 0 at rest; a reading of
        // (0, 0, 25) gives 25 - 9.81 ≈ 15.19, just over the threshold, and showShakeHint then gets
        // about 1.01.
        double a = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // The 1000 ms gap is counted from the last reported shake, so a burst of strong readings
        // reports only its first one.
        if (a < SHAKE_THRESHOLD || listener == null || now - lastShakeTime < 1000) return;
        lastShakeTime = now;
        listener.showShakeHint(a / SHAKE_THRESHOLD);
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface ShakeListener {
        void showShakeHint(double v);
    }
}
