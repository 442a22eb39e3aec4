/*
 * Checks with Robolectric that the launcher intent opens MainActivity. It also checks that the
 * manifest gives MainActivity the splash theme, whose window background is the splash color. Once
 * created, the activity should run under a theme with the primary color and without that
 * background. A helper reads raw attribute data from a theme.
 */
package com.zaldadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherOpensMainActivityThenAppTheme() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    int theme = app.getPackageManager().getActivityInfo(launch.getComponent(), 0).getThemeResource();
    assertEquals(R.style.Theme_App_SplashScreen, theme);
    Resources.Theme splash = app.getResources().newTheme();
    // With force set to true, the splash style's values override anything already in the fresh
    // theme.
    splash.applyStyle(theme, true);
    assertEquals(R.color.splashscreen_background, resolve(splash, android.R.attr.windowBackground));
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch)) {
      MainActivity activity = controller.setup().get();
      assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
      assertEquals(R.color.colorPrimary, resolve(activity.getTheme(), android.R.attr.colorPrimary));
      // A different window background shows the splash theme no longer applies after onCreate.
      assertNotEquals(R.color.splashscreen_background, resolve(activity.getTheme(), android.R.attr.windowBackground));
    }
  }

  private static int resolve(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    // resolveRefs is false, so a reference attribute leaves the referenced resource id in data
    // instead of following it. That is why results are compared against R.color ids.
    theme.resolveAttribute(attr, value, false);
    return value.data;
  }
}
