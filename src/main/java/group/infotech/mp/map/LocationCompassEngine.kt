/*
 * The sensor is registered only while the listener list is non-empty, and each event is turned
 * into one bearing that every current listener receives.
 */
package group.infotech.mp.map

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.concurrent.CopyOnWriteArrayList

// The device's compass heading (degrees clockwise from north) from the rotation-vector sensor, while anyone listens.
class LocationCompassEngine(context: Context) : SensorEventListener {
    fun interface CompassListener {
        fun onCompassChanged(bearing: Float)
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Copy-on-write, so listeners can be added or removed while an event is being delivered.
     */
    private val listeners = CopyOnWriteArrayList<CompassListener>()
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    fun addCompassListener(listener: CompassListener) {
        // On a device without this sensor, nothing is registered and listeners are never called.
        // Adding the same listener twice keeps both entries.
        if (listeners.isEmpty()) sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
        listeners.add(listener)
    }

    fun removeCompassListener(listener: CompassListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values)
        SensorManager.getOrientation(rotation, orientation)
        // Azimuth is in radians from -π to π; adding 360 and taking the remainder maps -90° to
        // 270° and leaves 45° at 45°.
        val bearing = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
        listeners.forEach { it.onCompassChanged(bearing) }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
}
