/*
 * Stand-in for FMOD's audio device. No sound is played: start and stop are logged under "FMOD".
 */
package org.fmod;

import android.util.Log;

public class FMODAudioDevice {
	public void start() {
		Log.d("FMOD", "start");
	}

	public void stop() {
		Log.d("FMOD", "stop");
	}
}
