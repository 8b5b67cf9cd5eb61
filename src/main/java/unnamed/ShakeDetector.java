/*
 * start() registers for accelerometer events at UI rate and stop() unregisters. Each event divides
 * the acceleration's magnitude by standard gravity and calls ShakeEffect.shake when the result is
 * above THRESHOLD. A call also needs at least GAP milliseconds since the previous one.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/** Listens to the accelerometer while started and tells the ShakeEffect of each shake, at most one a second. */
public final class ShakeDetector implements SensorEventListener {
	private static final float THRESHOLD = 2.0f;
	private static final long GAP = 1000;
	private final SensorManager sensorManager;
	private final ShakeEffect effect;
	private boolean started;
	/**
	 * Starts at -GAP so that the first shake counts even while elapsedRealtime is still under one
	 * second.
	 */
	private long lastShake = -GAP;

	public ShakeDetector(Context context, ShakeEffect effect) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.effect = effect;
	}

	public void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The started flag prevents registering twice, and a device without an accelerometer
		// leaves started false.
		if (!started && sensor != null) {
			// Keeps registerListener's result, so a failed registration lets a later start() try
			// again.
			started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void stop() {
		// Unregisters this listener from all sensors, so stop() may also be called when not
		// started.
		sensorManager.unregisterListener(this);
		started = false;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		long now = SystemClock.elapsedRealtime();
		// Example: a magnitude of 25 m/s² is about 2.55 g, which is above 2.0, so it fires if 1000
		// ms have passed. A phone lying at rest reads about 1 g.
		if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > THRESHOLD && now - lastShake >= GAP) {
			lastShake = now;
			effect.shake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
