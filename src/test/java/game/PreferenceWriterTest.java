/*
 * Checks that PreferenceWriter.storeValue writes each supported value type into the private
 * preferences file named mouse, under the single key mouse_url, and falls back to the string form
 * for any other type.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceWriterTest {

    SharedPreferences mouse() {
        // Fetched anew for each read from the application Robolectric created.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mouse", Context.MODE_PRIVATE);
    }

    @Test
    public void storesEachKindUnderMouseUrl() {
        // Every store overwrites the same key with a new type, so each value is read back right
        // after it is written, before the next store replaces it.
        PreferenceWriter.storeValue("http://mouse");
        assertEquals("http://mouse", mouse().getString("mouse_url", null));
        PreferenceWriter.storeValue(7);
        assertEquals(7, mouse().getInt("mouse_url", 0));
        PreferenceWriter.storeValue(true);
        assertTrue(mouse().getBoolean("mouse_url", false));
        PreferenceWriter.storeValue(1.5f);
        assertEquals(1.5f, mouse().getFloat("mouse_url", 0), 0);
        PreferenceWriter.storeValue(9L);
        assertEquals(9L, mouse().getLong("mouse_url", 0));
        // Not one of the typed cases; the stored text equals its toString().
        PreferenceWriter.storeValue(new StringBuilder("any object"));
        assertEquals("any object", mouse().getString("mouse_url", null));
    }
}
