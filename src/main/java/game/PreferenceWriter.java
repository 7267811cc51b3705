/*
 * Saves one value under the key "mouse_url" in the private preferences file "mouse", picking the
 * typed put from the value's runtime class. apply is invoked by reflection when it is found;
 * otherwise commit is used.
 */
package game;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrovo.shwru.MyApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PreferenceWriter {

    public static void storeValue(Object object) {
        SharedPreferences.Editor editor = MyApplication.instance.getSharedPreferences("mouse", Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString("mouse_url", (String) object);
        } else if (object instanceof Integer) {
            editor.putInt("mouse_url", (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean("mouse_url", (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat("mouse_url", (Float) object);
        } else if (object instanceof Long) {
            editor.putLong("mouse_url", (Long) object);
        } else {
            // Any other type is stored as its toString text; a null argument throws
            // NullPointerException here.
            editor.putString("mouse_url", object.toString());
        }
        // The nested holder class initialises on first use, so the reflective lookup runs only
        // once.
        Method applyMethod = ApplyMethodHolder.applyMethod;
        try {
            // Returns straight after a successful apply; a null method or any reflection exception
            // falls through to commit.
            if (applyMethod != null) {
                applyMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        // commit writes synchronously and is reached only when apply was not used.
        editor.commit();
    }

    public static final class ApplyMethodHolder {

        public static final Method applyMethod ;
        static {
            Method apply = null;
            try {
                // Looks up the public no-argument apply; if it is missing, applyMethod stays null.
                apply = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
                // apply() not available, fall back to commit()
            }
            applyMethod = apply;
        }

    }

}
