package com.brirara;

import android.app.Application;

/**
 * The SDK's Application, which the game's Application extends.
 */
public class UApplication extends Application {
}
