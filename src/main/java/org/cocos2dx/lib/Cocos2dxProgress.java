/*
 * Full-screen, non-cancelable dialog showing unzip progress. onCreate builds the layout in code: a
 * background image from assets, a rounded horizontal progress bar and a text label, all sized from
 * the screen's height. setMessage stores the label prefix, and setProgress updates bar and label
 * as prefix + N%. A value of 100 closes the dialog through destory. mInitSucceed keeps destory and
 * the normal update path from touching views before onCreate has built them.
 */
package org.cocos2dx.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;

public class Cocos2dxProgress extends Dialog
{
  private ImageView mImageView;
  private TextView mText;
  /**
   * Set only at the very end of onCreate, so it is true only once every view exists.
   */
  private boolean mInitSucceed = false;
  private ProgressBar mProgressBar;
  /**
   * Read in onCreate and on every setProgress, so calling setMessage before the dialog is shown
   * sets the initial label.
   */
  private String mUnzipMsg = "";

  public Cocos2dxProgress(Context context)
  {
    super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen); }

  private void hideNavigationBar() {
    final View decorView = getWindow().getDecorView();
    // The listener below reapplies this same flag value.
    decorView.setSystemUiVisibility(5894);
    decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
    {
      @Override
      public void onSystemUiVisibilityChange(int visibility)
      {
        // Re-hide the bars once they become visible again
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
          decorView.setSystemUiVisibility(5894);
      }
    });
  }

  /**
   * Hides the views and then dismisses, but only after a completed onCreate; otherwise it does
   * nothing.
   */
  public void destory() {
    if (this.mInitSucceed) {
      this.mProgressBar.setVisibility(View.INVISIBLE);
      this.mImageView.setVisibility(View.INVISIBLE);
      this.mText.setVisibility(View.INVISIBLE);
      dismiss();
    }
  }

  public int dp2px(Context context, int dp) {
    // Uses the horizontal physical density xdpi rather than the scaled density; with xdpi 320, 15
    // dp becomes round(15 * 2) = 30 px.
    return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / 160.0F));
  }

  public Shape getDrawableShape() {
    // The eight entries are the x and y radii of the four corners, all overwritten with 15 dp; the
    // null inner rectangle makes the shape solid.
    float[] radii = { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
    for (int i = 0; i < radii.length; i++)
      radii[i] = dp2px(getContext(), 15);
    return new RoundRectShape(radii, null, null);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setBackgroundDrawable(new ColorDrawable(-14997966));
    hideNavigationBar();
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    // On a 1920x1080 screen: top = 108, imageHeight = 648, imageWidth = 1296, left = (1920 - 1296)
    // / 2 = 312; left turns negative when the screen is narrower than twice the image height.
    int top = displayMetrics.heightPixels / 10;
    int imageHeight = displayMetrics.heightPixels * 3 / 5;
    int imageWidth = imageHeight * 2;
    int left = (displayMetrics.widthPixels - imageWidth) / 2;
    RelativeLayout layout = new RelativeLayout(getContext());
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    this.mImageView = new ImageView(getContext());

    // The stream is closed automatically; if the asset can't be opened, the image view is never
    // added, while the bar and label are still built.
    try (InputStream inputStream = getContext().getResources().getAssets().open("phone/unzipbg.png"))
    {
      this.mImageView.setImageDrawable(Drawable.createFromStream(inputStream, ""));
      this.mImageView.setMinimumHeight(imageHeight);
      this.mImageView.setMinimumWidth(imageWidth);
      this.mImageView.setX(left);
      this.mImageView.setY(top);
      RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
      layout.addView(this.mImageView, imageParams);
    }
    catch (Exception e)
    {
      Log.i("ImageView", "ImageView error");
    }

    this.mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
    this.mProgressBar.setIndeterminate(false);
    LinearLayout.LayoutParams barLinearParams = new LinearLayout.LayoutParams(imageWidth * 9 / 20, 40);
    this.mProgressBar.setLayoutParams(barLinearParams);

    ShapeDrawable progressShape = new ShapeDrawable(getDrawableShape());
    progressShape.getPaint().setColor(-15945241);
    // The clip shows the rounded shape from the left in proportion to the progress level.
    ClipDrawable clipDrawable = new ClipDrawable(progressShape, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    this.mProgressBar.setProgressDrawable(clipDrawable);

    ShapeDrawable backgroundShape = new ShapeDrawable(getDrawableShape());
    backgroundShape.getPaint().setColor(-12107201);
    this.mProgressBar.setBackground(backgroundShape);
    this.mProgressBar.setHorizontalFadingEdgeEnabled(true);
    // With the numbers above, the bar sits at x = 648 + 312 - 20 = 940 and y = 324 + 108 + 20 + 81
    // = 533, below the label at y = 432.
    this.mProgressBar.setX(imageWidth / 2 + left - 20);
    this.mProgressBar.setY(imageHeight / 2 + top + 20 + imageHeight / 8);
    RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(imageWidth * 9 / 20, 40);
    layout.addView(this.mProgressBar, barParams);

    this.mText = new TextView(getContext());
    this.mText.setText(this.mUnzipMsg);
    this.mText.setX(imageWidth / 2 + left - 20);
    this.mText.setY(imageHeight / 2 + top);
    this.mText.getPaint().setFakeBoldText(true);
    this.mText.setTextSize(12.0F);

    // The label box is half the image width wide and 80 px high.
    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(imageWidth / 2, 80);
    layout.addView(this.mText, textParams);

    setContentView(layout, layoutParams);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Back presses can't close it; only destory dismisses the dialog.
    setCancelable(false);
    this.mInitSucceed = true;
  }

  public void setMessage(String message) {
    this.mUnzipMsg = message;
  }

  /**
   * With prefix "msg" and 42, the label reads "msg42%". A value of 99 is shown as 100, and 100
   * also dismisses the dialog.
   */
  protected void setProgress(int progress)
  {
    if (this.mInitSucceed) {
      this.mProgressBar.setProgress(progress);
      this.mText.setText(this.mUnzipMsg + progress + "%");
    }
    if (progress == 99) {
      this.mProgressBar.setProgress(100);
      this.mText.setText(this.mUnzipMsg + "100%");
    }
    if (progress == 100)
      destory();
  }
}
