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

/**
 * Collects accelerometer samples into a synchronized list; stopAndSummarize reduces them to
 * counts, durations and gravity ranges.
 */
public final class MotionSensorHolder implements SensorEventListener {
    public boolean filterInitialized;
    public final Sensor accelerometer;
    public final Sensor gravitySensor;
    public boolean listening;
    public final List samples;
    public final SensorManager sensorManager;
    public long startTimeMs;

    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public float filteredX, filteredY, filteredZ;
    public HandlerThread sensorThread;
    public volatile float gravity;

    public MotionSensorHolder(Context context) {
        Object systemService = context.getSystemService("sensor");
        // With no sensor manager both sensors stay null.
        this.sensorManager = systemService instanceof SensorManager ? (SensorManager) systemService : null;
        SensorManager sensorManager = this.sensorManager;
        // Type 1 is the accelerometer and type 9 the gravity sensor.
        this.accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(1) : null;
        SensorManager sensorManager2 = this.sensorManager;
        this.gravitySensor = sensorManager2 != null ? sensorManager2.getDefaultSensor(9) : null;
        this.samples = Collections.synchronizedList(new ArrayList());
    }

    /** Starts recording when the camera opens: the sensors report on a thread of the holder's own. */
    public final void start() {
        this.sensorThread = new HandlerThread("MotionSensor");
        this.sensorThread.start();
        Handler handler = new Handler(this.sensorThread.getLooper());
        this.startTimeMs = SystemClock.elapsedRealtime();
        this.listening = true;
        for (Sensor sensor : new Sensor[] {this.accelerometer, this.gravitySensor}) {
            if (sensor != null) {
                this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME, handler);
            }
        }
    }

    public final MotionSummary stopAndSummarize() {
        List list;
        // Stopping happens once; later calls go straight to summarizing. Errors from unregistering
        // or quitting the thread are ignored.
        if (this.listening) {
            this.listening = false;
            try {
                SensorManager sensorManager = this.sensorManager;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(this);
                }
            } catch (Throwable unused) {
            }
            try {
                HandlerThread handlerThread = this.sensorThread;
                if (handlerThread != null) {
                    handlerThread.quitSafely();
                }
            } catch (Throwable unused2) {
            }
            this.sensorThread = null;
        }
        // Zero when no start time was set.
        long jElapsedRealtime = this.startTimeMs == 0 ? 0L : SystemClock.elapsedRealtime() - this.startTimeMs;
        List list2 = this.samples;
        // Iterating a synchronized list needs its lock, so a copy is taken under it.
        synchronized (list2) {
            list = CollectionUtils.copyOf(list2);
        }
        if (list.isEmpty()) {
            return new MotionSummary(0, jElapsedRealtime, 0L, 0, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        List listSortedBy = CollectionUtils.sortedBy(list, new SampleComparator(11));
        // Samples from the second half set the late gravity range and peak magnitude: 4000 ms
        // elapsed gives a cutoff of 2000.
        long j = (long) (jElapsedRealtime * 0.5f);
        long j2 = 0;
        int i = 0;
        float fMin = Float.MAX_VALUE;
        float fMax = -3.4028235E38f;
        float fMax2 = 0.0f;
        float fMin2 = Float.MAX_VALUE;
        float fMax3 = -3.4028235E38f;
        MotionSample motionSample = null;
        Long lValueOf = null;
        int i2 = 0;
        for (Object item : listSortedBy) {
            MotionSample motionSample2 = (MotionSample) item;
            int i3 = i + 1;
            if (i3 < listSortedBy.size()) {
                long nextTimestamp = ((MotionSample) listSortedBy.get(i3)).timestampMs;
            }
            long j3 = motionSample2.timestampMs;
            float f = motionSample2.gravity;
            fMin = Math.min(fMin, f);
            fMax = Math.max(fMax, f);
            if (j3 >= j) {
                fMin2 = Math.min(fMin2, f);
                fMax3 = Math.max(fMax3, f);
                fMax2 = Math.max(fMax2, motionSample2.magnitude);
            }
            float distance;
            // The first sample has no predecessor, so it can never start a still run.
            if (motionSample == null) {
                distance = Float.MAX_VALUE;
            } else {
                float dx = motionSample2.x - motionSample.x;
                float dy = motionSample2.y - motionSample.y;
                float dz = motionSample2.z - motionSample.z;
                distance = (float) Math.sqrt(dz * dz + (dy * dy + dx * dx));
            }
            // Movement of at most 0.01 g between consecutive samples counts as still. A run starts
            // at the first still sample's time and ends at the next moving one. Only runs of 250
            // ms or more count: 1000 to 1400 adds 400, while 1000 to 1200 adds nothing.
            if (distance <= 0.01f) {
                if (lValueOf == null) {
                    lValueOf = Long.valueOf(j3);
                }
            } else {
                if (lValueOf != null) {
                    long j4 = j3 - lValueOf.longValue();
                    if (j4 >= 250) {
                        j2 += j4;
                        i2++;
                    }
                }
                lValueOf = null;
            }
            i = i3;
            motionSample = motionSample2;
        }
        // A run still open at the end is closed at the elapsed time.
        if (lValueOf != null) {
            long j5 = jElapsedRealtime - lValueOf.longValue();
            if (j5 >= 250) {
                j2 += j5;
                i2 += 1;
            }
        }
        // Zero when no sample fell in the second half.
        float f2 = fMax3 > -3.4028235E38f ? fMax3 - fMin2 : 0.0f;
        // Total still time never exceeds the elapsed time.
        if (j2 > jElapsedRealtime) {
            j2 = jElapsedRealtime;
        }
        return new MotionSummary(listSortedBy.size(), jElapsedRealtime, j2, i2, fMin, fMax, fMax2, f2);
    }

    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (this.listening) {
            int type = sensorEvent.sensor.getType();
            if (type == 1) {
                float f = sensorEvent.values[0];
                float f2 = sensorEvent.values[1];
                float f3 = sensorEvent.values[2];
                // Without a gravity sensor, gravity is estimated by a low-pass filter that keeps
                // 80% of the old value; the first reading seeds it.
                if (this.gravitySensor == null) {
                    if (!this.filterInitialized) {
                        this.filteredX = f;
                        this.filteredY = f2;
                        this.filteredZ = f3;
                        this.filterInitialized = true;
                    } else {
                        this.filteredX = (0.8f * this.filteredX) + (0.19999999f * f);
                        this.filteredY = (0.8f * this.filteredY) + (0.19999999f * f2);
                        this.filteredZ = (0.8f * this.filteredZ) + (0.19999999f * f3);
                    }
                    this.gravity = VectorUtils.magnitude(this.filteredX, this.filteredY, this.filteredZ);
                }
                // Dividing by 9.80665 puts the sample magnitude and axes in g; gravity is stored
                // as computed.
                this.samples.add(new MotionSample(SystemClock.elapsedRealtime() - this.startTimeMs, (float) Math.sqrt(f3 * f3 + (f2 * f2 + f * f)) / 9.80665f, this.gravity, f / 9.80665f, f2 / 9.80665f, f3 / 9.80665f));
                return;
            }
            if (type != 9) {
                return;
            }
            // Gravity sensor events only update gravity and add no sample.
            this.gravity = VectorUtils.magnitude(sensorEvent.values[0], sensorEvent.values[1], sensorEvent.values[2]);
        }
    }
}
