/*
 * Checks compiled resources under Robolectric: theme attributes, splash and launcher drawables,
 * dev server values, and whether every bundled file opens. Themes are built fresh from one shared
 * Resources and read through resolve, which MainActivityTest also uses. The casts to
 * LayerDrawable, ColorDrawable and AdaptiveIconDrawable encode the expected drawable structure, so
 * any other structure fails with ClassCastException.
 */
package com.selrizo.app;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * Resources of the test application, shared by every test.
   */
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  /**
   * Follows references because the third argument is true, and returns the final resource id; an
   * attribute the theme lacks leaves resourceId at its initial 0.
   */
  static int resolve(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    theme.resolveAttribute(attr, value, true);
    return value.resourceId;
  }

  @Test
  public void themeAndSplashScreen() {
    Resources.Theme app = res.newTheme();
    app.applyStyle(R.style.AppTheme, true);
    assertEquals(R.color.colorPrimary, resolve(app, android.R.attr.colorPrimary));
    assertEquals(R.color.colorPrimaryDark, resolve(app, android.R.attr.colorPrimaryDark));
    assertEquals(R.drawable.rn_edit_text_material, resolve(app, android.R.attr.editTextBackground));
    // A separate theme keeps AppTheme's attributes out of the splash lookup.
    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    assertEquals(R.drawable.ic_launcher_background, resolve(splash, android.R.attr.windowBackground));
    // The first layer of the splash background must be a plain color equal to
    // splashscreen_background.
    LayerDrawable background = (LayerDrawable) res.getDrawable(R.drawable.ic_launcher_background, null);
    assertEquals(res.getColor(R.color.splashscreen_background, null), ((ColorDrawable) background.getDrawable(0)).getColor());
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
  }

  @Test
  public void launcherIconsAreAdaptive() {
    for (int id : new int[] {R.mipmap.ic_launcher, R.mipmap.ic_launcher_round}) {
      // Both launcher ids must inflate to adaptive icons whose background layer is the
      // iconBackground color.
      AdaptiveIconDrawable icon = (AdaptiveIconDrawable) res.getDrawable(id, null);
      assertEquals(res.getColor(R.color.iconBackground, null), ((ColorDrawable) icon.getBackground()).getColor());
    }
  }

  @Test
  public void devServerSettings() {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
  }

  @Test
  public void bundledAssetsOpen() throws Exception {
    // Each public static int field of these R classes is a resource id, read with getInt(null).
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class, R.raw.class}) {
      for (Field field : type.getFields()) {
        // Each stream is closed right away; a resource that cannot be opened throws and fails the
        // test.
        res.openRawResource(field.getInt(null)).close();
      }
    }
  }
}
