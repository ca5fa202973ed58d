/*
 * Checks that the unzip progress dialog shows its message followed by a percentage and dismisses
 * itself at 100.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxProgressTest {
	@Test
	public void unzipProgressShowsPercentAndCloses() {
		Cocos2dxProgress progress = new Cocos2dxProgress(Robolectric.buildActivity(Activity.class).setup().get());
		progress.setMessage("Unzipping ");
		progress.show();
		ViewGroup layout = progress.findViewById(android.R.id.content);
		// The text view is found by position, as the third child of the content's first child, so
		// any change to that layout breaks this lookup.
		TextView text = (TextView) ((ViewGroup) layout.getChildAt(0)).getChildAt(2);
		progress.setProgress(40);
		assertEquals("Unzipping 40%", text.getText().toString());
		// 99 is already displayed as 100%, but the dialog stays open until setProgress(100) is
		// called.
		progress.setProgress(99);
		assertEquals("Unzipping 100%", text.getText().toString());
		assertTrue(progress.isShowing());
		progress.setProgress(100);
		assertFalse(progress.isShowing());
	}
}
