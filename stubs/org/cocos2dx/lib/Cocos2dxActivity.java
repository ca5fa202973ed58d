/*
 * Stand-in for the Cocos2d-x engine's activity. Its GL view and native game loop are not rebuilt:
 * here it is a plain Activity that the game's activity extends.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}
