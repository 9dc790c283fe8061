/*
 * The sensor listener is created and enabled on the first add, and disabled and dropped when the
 * list empties, so every add needs a matching remove.
 */
package com.melvovik.cartoon;

import android.app.Application;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It hands the device's orientation to the registered listeners, and listens to
 * the sensor only while one is registered.
 */
public class CameraApplication extends Application {

	public interface OrientationListener {
		void onOrientationChanged(int orientation);
	}

	private final List<OrientationListener> listeners = new ArrayList<>();
	private OrientationEventListener sensorListener;

	public void addOrientationListener(OrientationListener listener) {
		listeners.add(listener);
		if (sensorListener == null) {
			sensorListener = new OrientationEventListener(this) {
				@Override
				public void onOrientationChanged(int orientation) {
					// Iterates over a copy, so a listener may remove itself or add another inside
					// its callback without breaking the loop.
					for (OrientationListener l : new ArrayList<>(listeners)) {
						l.onOrientationChanged(orientation);
					}
				}
			};
			sensorListener.enable();
		}
	}

	public void removeOrientationListener(OrientationListener listener) {
		// The list keeps duplicates, so a listener added twice must be removed twice before the
		// sensor stops.
		listeners.remove(listener);
		if (listeners.isEmpty() && sensorListener != null) {
			sensorListener.disable();
			sensorListener = null;
		}
	}
}
