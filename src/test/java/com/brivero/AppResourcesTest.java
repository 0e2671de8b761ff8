/*
 * Robolectric tests check that the generated R class, the manifest and the app theme agree with
 * the resources packaged in the app. Each test reads through the Application and Resources fields,
 * which come from Robolectric's runtime environment. They therefore see the same resource table
 * the app would load.
 */
package com.brivero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // The R fields are static, so no receiver is passed to getInt.
        int id = field.getInt(null);
        // A nested class name such as string must equal the type name the resource table reports
        // for the ID.
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
        assertEquals("com.brivero", res.getResourcePackageName(id));
      }
    }
  }

  @Test
  public void manifestAndThemeUseTheResources() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("com.brivero", app.getPackageName());
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);

    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    TypedValue value = new TypedValue();
    // Passing false leaves references unresolved, so value.data holds a resource ID rather than
    // the color value.
    screen.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, false);
    assertEquals(R.color.colorPrimary, value.data);
    screen.getTheme().resolveAttribute(android.R.attr.editTextBackground, value, false);
    assertEquals(R.drawable.rn_edit_text_material, value.data);
  }

  @Test
  public void valuesAndImagesLoad() throws Exception {
    assertEquals("Brivero", res.getString(R.string.app_name));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      for (Field field : type.getFields()) {
        // The field name is the failure message, so a failing image is named.
        assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
      }
    }
  }
}
