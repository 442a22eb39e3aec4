/*
 * Checks that every field of each nested R class maps back to a packaged resource with the same
 * type and name. Drawables and mipmaps must load, and raw files must open. A second test fixes the
 * expected splash-screen and dev-server setting values.
 */
package com.zaldadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdOfRNamesItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "/" + field.getName();
        // Entry names may contain dots where field names use underscores. For example, style entry
        // Theme.App.SplashScreen matches field style/Theme_App_SplashScreen.
        assertEquals(name, name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
        if (type == R.drawable.class || type == R.mipmap.class) {
          assertNotNull(name, res.getDrawable(id, null));
        } else if (type == R.raw.class) {
          // Opening and closing the stream checks that the raw resource exists; a missing one
          // throws.
          res.openRawResource(id).close();
        }
      }
    }
  }

  @Test
  public void settingsResolveAndDevServerIsThisMachine() {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }
}
