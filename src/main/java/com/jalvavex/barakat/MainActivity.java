package com.jalvavex.barakat;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor rotationVector;
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];
    // -1 until the first sensor reading, otherwise the compass heading in degrees (0–360)
    private volatile float heading = -1f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            if (sensorManager != null)
                rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

            WebView wv = (getBridge() != null) ? getBridge().getWebView() : null;
            if (wv != null) {
                // Page scripts reach this object as the global AndroidCompass.
                wv.addJavascriptInterface(new CompassBridge(), "AndroidCompass");
            }
        } catch (Exception ignored) {
            // Sensor or bridge setup failed; the compass stays unavailable to JS
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening only between onResume and onPause keeps the sensor off while the activity is
        // in the background.
        if (sensorManager != null && rotationVector != null)
            sensorManager.registerListener(this, rotationVector, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            // Azimuth lands in orientationAngles[0]; for example -π/2 gives -90°, which the heading
            // line below turns into 270°.
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
            // azimuth is rotation around Z-axis [-π, π], convert to 0–360°
            heading = ((float) Math.toDegrees(orientationAngles[0]) + 360) % 360;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    /** Bridge between JavaScript and the Android compass sensor. */
    //noinspection unused — called from JS via WebView JavascriptInterface
    public class CompassBridge {
        /** Returns the current compass heading in degrees (0 = North, 90 = East …), or -1 before the first reading. */
        @JavascriptInterface
        public float getHeading() {
            // Not reset in onPause, so after the listener is unregistered this keeps returning the
            // last heading.
            return heading;
        }

        /** Returns true if the Rotation-Vector sensor is present on this device. */
        @JavascriptInterface
        public boolean isAvailable() {
            // Also false when setup in onCreate threw, since rotationVector then stays null.
            return rotationVector != null;
        }
    }
}
