/*
 * Robolectric tests for FabShadowImpl and RotationPreDrawListener on a FloatingActionButton whose
 * size dimension is read from a test field that starts at -40. The button's padding flows from the
 * impl through the FloatingActionButton.b_2 delegate, which sets it on the button. The tests check
 * the state-driven elevation and translationZ, the padding for each setting of the m and b flags
 * and of the size, the path taken at API 21, and that the rotation listener notifies only on a
 * change.
 */
package fab.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FabShadowImplTest {

    /**
     * Read by the overridden getSizeDimension, so each test controls the size the impl sees.
     */
    int size = -40;
    FloatingActionButton button = new FloatingActionButton(RuntimeEnvironment.getApplication()) {
        @Override
        public int getSizeDimension() {
            return size;
        }
    };
    FabShadowImpl impl = new FabShadowImpl(button, new FloatingActionButton.b_2(button));

    void assertZ(float elevation, float translationZ) {
        // Lets any Z animation run out before the values are read, since the checks demand exact
        // equality.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(elevation, button.getElevation(), 0);
        assertEquals(translationZ, button.getTranslationZ(), 0);
    }

    @Test
    public void stateAnimatorRaisesThePressedButtonAndFlattensTheDisabledOne() {
        button.setElevation(5);
        // e() is expected to report the button's current elevation.
        assertEquals(5, impl.e(), 0);
        button.m = true;
        impl.l(4, 6, 12);
        // The padding is 5, matching the button's elevation of 5 rather than the 4 passed to l.
        assertEquals(5, button.getPaddingLeft());

        button.setPressed(true);
        // Pressed gives a Z of elevation 4 plus translation 12; disabled drops both to 0.
        assertZ(4, 12);
        button.setPressed(false);
        button.setEnabled(false);
        assertZ(0, 0);
    }

    @Test
    public void paddingIsTheCompatPaddingOrHalfANegativeSize() {
        Rect rect = new Rect();
        button.setElevation(5);
        button.m = true;
        // With m set, each side is the ceiling of the elevation, 5, and q reports true.
        impl.f(rect);
        assertEquals(new Rect(5, 5, 5, 5), rect);
        assertTrue(impl.q());

        button.m = false;
        impl.f(rect);
        // Without m the rect is all zero and q is false.
        assertEquals(new Rect(0, 0, 0, 0), rect);
        assertFalse(impl.q());

        impl.b = true;
        impl.f(rect);
        // With b set and a size of -40, each side is 20, half of 40.
        assertEquals(new Rect(20, 20, 20, 20), rect);
        assertTrue(impl.q());
        impl.j();
        // j applies the current padding to the button through the delegate.
        assertEquals(20, button.getPaddingTop());

        size = 40;
        impl.f(rect);
        // A positive size of 40 gives no padding, even with b still set.
        assertEquals(new Rect(0, 0, 0, 0), rect);
        assertFalse(impl.q());
    }

    @Test
    public void onApi21TheStateSetsElevationAndTranslationZ() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces the SDK level seen by the impl; the real value is put back at the end.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        impl.d = 4;
        impl.e = 6;
        impl.f = 12;
        button.setEnabled(false);
        // With d=4, e=6 and f=12, the expected Z is 0/0 when disabled, 4/12 when pressed, 4/6 when
        // focused and 4/0 when merely enabled.
        impl.k(button.getDrawableState());
        assertZ(0, 0);
        button.setEnabled(true);
        button.setPressed(true);
        impl.k(button.getDrawableState());
        assertZ(4, 12);
        button.setPressed(false);
        // Lets the button take focus in touch mode; the assert confirms focus really moved, so the
        // drawable state includes focused.
        button.setFocusableInTouchMode(true);
        assertTrue(button.requestFocus());
        impl.k(button.getDrawableState());
        assertZ(4, 6);
        button.clearFocus();
        impl.k(button.getDrawableState());
        assertZ(4, 0);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void aChangedRotationIsCachedAndPassedOn() {
        int[] calls = {0};
        // Overrides every abstract method with a no-op except s, which counts its calls.
        d_2 counting = new d_2(button, null) {
            public float e() { return 0; }
            public void l(float elevation, float hoveredFocused, float pressed) { }
            public void j() { }
            public boolean q() { return false; }
            public void s() { calls[0]++; }
            public void i() { }
            public void p() { }
            public void k(int[] state) { }
        };
        RotationPreDrawListener listener = new RotationPreDrawListener(counting);
        button.setRotation(90);
        assertTrue(listener.onPreDraw());
        // The listener stores the new rotation in k and calls s once.
        assertEquals(90, counting.k, 0);
        assertEquals(1, calls[0]);
        assertTrue(listener.onPreDraw());
        // A second pre-draw with the rotation unchanged makes no further call, and drawing still
        // proceeds.
        assertEquals(1, calls[0]);
    }
}
