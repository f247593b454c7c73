/*
 * Checks under Robolectric that the package's launcher activity is declared with the splash theme
 * but ends up with another window background once set up. It also checks the application's label
 * and icon. Theme attributes are read through ResourcesTest.resolve.
 */
package com.selrizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsUnderTheAppTheme() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageManager manager = app.getPackageManager();
    Intent launch = manager.getLaunchIntentForPackage(app.getPackageName());
    // The declared theme comes from ActivityInfo, before any activity code has run.
    assertEquals(R.style.Theme_App_SplashScreen, manager.getActivityInfo(launch.getComponent(), 0).theme);
    Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, launch).setup().get();
    // After setup, the activity's own theme must no longer resolve windowBackground to the splash
    // drawable.
    assertNotEquals(R.drawable.ic_launcher_background,
        ResourcesTest.resolve(activity.getTheme(), android.R.attr.windowBackground));
    assertEquals("selrizo", app.getApplicationInfo().loadLabel(manager).toString());
    assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
  }
}
