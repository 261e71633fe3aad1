/*
 * Robolectric tests that check the packaged app: its manifest label, theme, icon and banner, that
 * every id in both generated R classes resolves back to its own type and name, and that the
 * loading layout inflates while every drawable loads. Each test reads the one Application from
 * RuntimeEnvironment.
 */
package cn.obdatra.cp;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromManifest() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("Program", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
    }

    @Test
    public void everyIdResolves() throws Exception {
        Resources res = app.getResources();
        // Both the app's R and the resources module's R are walked, so ids from either must
        // resolve in the one merged Resources table.
        for (Class<?> r : new Class<?>[] {R.class, cn.obdatra.cp.resources.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field f : type.getFields()) {
                    int id = f.getInt(null);
                    // The nested class name, such as drawable, must equal the resource type name
                    // of the id.
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    assertEquals(f.getName(), res.getResourceEntryName(id));
                }
            }
        }
    }

    @Test
    public void loadingViewInflates() throws Exception {
        // The ContextThemeWrapper applies the loading style, so theme attributes in the layout can
        // resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.qk_game_style_loading));
        assertTrue(inflater.inflate(R.layout.qk_game_view_loading, null).findViewById(R.id.qk_img_loading) instanceof ImageView);
        for (Field f : R.drawable.class.getFields()) {
            assertNotNull(f.getName(), app.getDrawable(f.getInt(null)));
        }
    }
}
