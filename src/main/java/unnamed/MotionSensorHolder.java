/*
 * Records accelerometer samples on a private handler thread between start and stopAndSummarize,
 * then reduces them to a MotionSummary. gravity is taken from the gravity sensor when one exists,
 * and otherwise from a low-pass filter over the accelerometer readings. Each sample stores its
 * time since start, the magnitude and axes in g, and the current gravity value. The summary
 * reports the gravity range, the peak magnitude and gravity range in the second half of the
 * recording, and how long and how often the device held still.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MotionSensorHolder implements SensorEventListener {
    /**
     * Set by the first accelerometer reading, which seeds the filter directly, so the filter does
     * not start from zero.
     */
    public boolean filterInitialized;
    public final Sensor accelerometer;
    public final Sensor gravitySensor;
    public boolean listening;
    /**
     * Written on the sensor thread and read by stopAndSummarize on the caller's thread. Iterating
     * a synchronizedList requires holding its lock, which is why the copy is made under it.
     */
    public final List samples;
    public final SensorManager sensorManager;
    public long startTimeMs;

    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public float filteredX, filteredY, filteredZ;
    public HandlerThread sensorThread;
    /**
     * Stays 0 until the first gravity reading, or the first filtered one, and each new sample
     * copies it.
     */
    public volatile float gravity;

    public MotionSensorHolder(Context context) {
        Object systemService = context.getSystemService("sensor");
        // When the service is not a SensorManager, this field and both sensors are null.
        this.sensorManager = systemService instanceof SensorManager ? (SensorManager) systemService : null;
        // Either sensor is null when the device has none of that type.
        this.accelerometer = this.sensorManager != null ? this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        this.gravitySensor = this.sensorManager != null ? this.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) : null;
        this.samples = Collections.synchronizedList(new ArrayList());
    }

    /** Starts recording when the camera opens: the sensors report on a thread of the holder's own. */
    public final void start() {
        this.sensorThread = new HandlerThread("MotionSensor");
        this.sensorThread.start();
        Handler handler = new Handler(this.sensorThread.getLooper());
        // Set before listening starts, so every sample timestamp is measured from this point.
        this.startTimeMs = SystemClock.elapsedRealtime();
        this.listening = true;
        // Null sensors are skipped. With no sensor manager nothing registers, and the samples stay
        // empty.
        for (Sensor sensor : new Sensor[] {this.accelerometer, this.gravitySensor}) {
            if (sensor != null) {
                this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME, handler);
            }
        }
    }

    public final MotionSummary stopAndSummarize() {
        List snapshot;
        // Only the first call after start tears things down. A later call still builds a summary
        // from the samples already kept.
        if (this.listening) {
            this.listening = false;
            try {
                if (this.sensorManager != null) {
                    this.sensorManager.unregisterListener(this);
                }
            } catch (Throwable unused) {
            }
            try {
                HandlerThread handlerThread = this.sensorThread;
                if (handlerThread != null) {
                    // Events still queued may run, but listening is already false, so
                    // onSensorChanged drops them.
                    handlerThread.quitSafely();
                }
            } catch (Throwable unused) {
            }
            this.sensorThread = null;
        }
        // A holder that was never started reports 0 ms.
        long elapsedMs = this.startTimeMs == 0 ? 0L : SystemClock.elapsedRealtime() - this.startTimeMs;
        synchronized (this.samples) {
            snapshot = CollectionUtils.copyOf(this.samples);
        }
        if (snapshot.isEmpty()) {
            // Without samples, only the elapsed time is reported.
            return new MotionSummary(0, elapsedMs, 0L, 0, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        List sorted = CollectionUtils.sortedBy(snapshot, new SampleComparator(11));
        // The late half begins at half the elapsed time. With 2000 ms elapsed, samples at 1000 ms
        // or later count toward the late values.
        long lateCutoffMs = (long) (elapsedMs * 0.5f);
        long stillMs = 0;
        float gravityMin = Float.MAX_VALUE;
        float gravityMax = -Float.MAX_VALUE;
        float latePeakMagnitude = 0.0f;
        // The late minimum and maximum stay at these start values when no sample falls in the late
        // half.
        float lateGravityMin = Float.MAX_VALUE;
        float lateGravityMax = -Float.MAX_VALUE;
        MotionSample previous = null;
        Long stillStartMs = null;
        int stillRuns = 0;
        for (Object item : sorted) {
            MotionSample sample = (MotionSample) item;
            long timestampMs = sample.timestampMs;
            float sampleGravity = sample.gravity;
            gravityMin = Math.min(gravityMin, sampleGravity);
            gravityMax = Math.max(gravityMax, sampleGravity);
            if (timestampMs >= lateCutoffMs) {
                lateGravityMin = Math.min(lateGravityMin, sampleGravity);
                lateGravityMax = Math.max(lateGravityMax, sampleGravity);
                latePeakMagnitude = Math.max(latePeakMagnitude, sample.magnitude);
            }
            float distance;
            if (previous == null) {
                // The first sample has no predecessor, so it cannot begin a still run.
                distance = Float.MAX_VALUE;
            } else {
                float dx = sample.x - previous.x;
                float dy = sample.y - previous.y;
                float dz = sample.z - previous.z;
                distance = (float) Math.sqrt(dz * dz + (dy * dy + dx * dx));
            }
            // Axes are in g, so still means moving at most 0.01 g from the previous sample. A run
            // starts at the first such sample and ends at the next sample that moves.
            if (distance <= 0.01f) {
                if (stillStartMs == null) {
                    stillStartMs = timestampMs;
                }
            } else {
                if (stillStartMs != null) {
                    long runMs = timestampMs - stillStartMs;
                    // Only runs of at least 250 ms count. A still stretch from 100 ms to 450 ms
                    // adds 350 ms, while one of 200 ms is dropped.
                    if (runMs >= 250) {
                        stillMs += runMs;
                        stillRuns++;
                    }
                }
                stillStartMs = null;
            }
            previous = sample;
        }
        // A run still open at the end is measured up to the elapsed time.
        if (stillStartMs != null) {
            long runMs = elapsedMs - stillStartMs;
            if (runMs >= 250) {
                stillMs += runMs;
                stillRuns += 1;
            }
        }
        // Some late sample exists only when the maximum moved off its start value. Otherwise the
        // late range is 0.
        float lateGravityRange = lateGravityMax > -Float.MAX_VALUE ? lateGravityMax - lateGravityMin : 0.0f;
        // The total still time is capped at the elapsed time.
        if (stillMs > elapsedMs) {
            stillMs = elapsedMs;
        }
        return new MotionSummary(sorted.size(), elapsedMs, stillMs, stillRuns, gravityMin, gravityMax, latePeakMagnitude, lateGravityRange);
    }

    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Events that arrive outside start and stop are ignored.
        if (this.listening) {
            int type = sensorEvent.sensor.getType();
            if (type == Sensor.TYPE_ACCELEROMETER) {
                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];
                if (this.gravitySensor == null) {
                    if (!this.filterInitialized) {
                        this.filteredX = x;
                        this.filteredY = y;
                        this.filteredZ = z;
                        this.filterInitialized = true;
                    } else {
                        // Low-pass filter: each axis keeps 0.8 of its old value and takes about
                        // 0.2 of the new one. A filtered 9.0 and a reading of 10.0 give 9.2.
                        this.filteredX = (0.8f * this.filteredX) + (0.19999999f * x);
                        this.filteredY = (0.8f * this.filteredY) + (0.19999999f * y);
                        this.filteredZ = (0.8f * this.filteredZ) + (0.19999999f * z);
                    }
                    this.gravity = VectorUtils.magnitude(this.filteredX, this.filteredY, this.filteredZ);
                }
                // Dividing by GRAVITY_EARTH puts the sample magnitude and axes in g; gravity is
                // stored as computed.
                this.samples.add(new MotionSample(SystemClock.elapsedRealtime() - this.startTimeMs, (float) Math.sqrt(z * z + (y * y + x * x)) / SensorManager.GRAVITY_EARTH, this.gravity, x / SensorManager.GRAVITY_EARTH, y / SensorManager.GRAVITY_EARTH, z / SensorManager.GRAVITY_EARTH));
                return;
            }
            // Sensor types other than the two handled here are ignored.
            if (type != Sensor.TYPE_GRAVITY) {
                return;
            }
            // Gravity sensor readings only update gravity and add no sample.
            this.gravity = VectorUtils.magnitude(sensorEvent.values[0], sensorEvent.values[1], sensorEvent.values[2]);
        }
    }
}
