// Stand-in for material's floating action button impl (shrunk name d_2), the base of
// FabShadowImpl: the button r, its shadow delegate s, the elevations and the state sets.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

/**
 * Holds a button, a shadow delegate, state sets and elevation fields for subclasses; t() has f()
 * pad all four sides by the ceiling of e() and passes those insets to the delegate.
 */
public abstract class d_2 {

    public static final TimeInterpolator y_3 = new LinearInterpolator();
    public static final int[] z = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] D = {android.R.attr.state_enabled};
    public static final int[] E = {};

    public final FloatingActionButton r;
    public final m2.b_2 s;
    public boolean b;
    public float d, e, f, k;

    public d_2(FloatingActionButton button, m2.b_2 shadowDelegate) {
        r = button;
        s = shadowDelegate;
    }

    public abstract float e();

    public abstract void l(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void j();

    public abstract boolean q();

    public abstract void s();

    public abstract void i();

    public abstract void p();

    public abstract void k(int[] state);

    public void f(Rect rect) {
        int padding = (int) Math.ceil(e());
        rect.set(padding, padding, padding, padding);
    }

    public void t() {
        Rect rect = new Rect();
        f(rect);
        s.a(rect.left, rect.top, rect.right, rect.bottom);
    }
}
