/*
 * Robolectric tests check that MainActivity puts a compass object named "AndroidCompass" on its
 * bridge's WebView and turns rotation-vector events into a heading in degrees. Each test launches
 * the activity from the package's launch intent. A shadow rotation-vector sensor can be registered
 * first so the activity finds it during setup. turn() then sends a rotation with only z set to
 * every registered listener, and compass() reads the object back from the shadow WebView.
 */
package com.jalvavex.barakat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Rotation-vector z of a flat device turned to the east; its negation turns it to the west.
    private static final float EAST = -0.70710677f;

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The activity asks the same application for this service, so sensors added or listeners
     * checked here are the ones it sees.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    private final Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
    private final Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

    /**
     * The sensor must be added before setup(), which runs create, start and resume, because that
     * is when the activity looks for it.
     */
    private ActivityController<MainActivity> launch(boolean withSensor) {
        if (withSensor)
            sensors.addSensor(rotation);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    private static MainActivity.CompassBridge compass(MainActivity activity) {
        // The name must match the one MainActivity registers, or the result is null.
        return (MainActivity.CompassBridge) shadowOf(activity.getBridge().getWebView()).getJavascriptInterface("AndroidCompass");
    }

    private void turn(float z) {
        // The event reaches only listeners still registered, so after pause the activity gets
        // nothing.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, new float[] {0, 0, z}).build());
    }

    @Test
    public void startsWithCompassOnTheBridgeWebView() {
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity.CompassBridge compass = compass(launch(true).get());
        assertTrue(compass.isAvailable());
        // -1 stands for no reading yet and is compared exactly.
        assertEquals(-1, compass.getHeading(), 0);
    }

    @Test
    public void headingIsAzimuthInDegreesAndIgnoresOtherSensors() {
        MainActivity activity = launch(true).get();
        // A quarter turn about the vertical axis must read 90, and the negated z must read 270.
        turn(EAST);
        assertEquals(90, compass(activity).getHeading(), 0.01);
        turn(-EAST);
        assertEquals(270, compass(activity).getHeading(), 0.01);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The event is passed straight to onSensorChanged, so the unchanged heading proves the
        // activity filters events by sensor type.
        activity.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 9.8f, 0}).build());
        assertEquals(270, compass(activity).getHeading(), 0.01);
    }

    @Test
    public void withoutRotationVectorSensorCompassIsUnavailable() {
        MainActivity activity = launch(false).get();
        assertFalse(compass(activity).isAvailable());
        assertFalse(sensors.hasListener(activity));
        assertEquals(-1, compass(activity).getHeading(), 0);
    }

    @Test
    public void listensOnlyWhileResumedAndKeepsLastHeading() {
        ActivityController<MainActivity> controller = launch(true);
        assertTrue(sensors.hasListener(controller.get(), rotation));
        turn(EAST);
        controller.pause();
        assertFalse(sensors.hasListener(controller.get()));
        // Pausing drops the listener but keeps the last heading.
        assertEquals(90, compass(controller.get()).getHeading(), 0.01);
    }
}
