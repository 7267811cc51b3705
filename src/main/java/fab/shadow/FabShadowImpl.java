/*
 * Sets the elevation and Z translation of r according to its drawable state. On most API levels
 * l() installs a StateListAnimator with one animator per state set, from z through E. On API 21 no
 * animator is built; k() instead writes elevation and translationZ directly. f() and q() share one
 * condition that decides whether extra padding is reserved. Several hooks are empty, so calls such
 * as the rotation listener's s() have no effect here.
 */
package fab.shadow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public final class FabShadowImpl extends d_2 {

    @Override
    public final float e() {
        return r.getElevation();
    }

    @Override
    public final void l(float f, float f1, float f2) {
        int i = Build.VERSION.SDK_INT;
        // On API 21 only a drawable-state refresh happens here; the values for that level come
        // from k().
        if (i == Build.VERSION_CODES.LOLLIPOP) {
            r.refreshDrawableState();
        } else {
            // State z raises translationZ to f2, while A, B and C raise it to f1; in each case the
            // elevation jumps to f at once.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(z, createElevationAnimator(f, f2));
            stateListAnimator.addState(A, createElevationAnimator(f, f1));
            stateListAnimator.addState(B, createElevationAnimator(f, f1));
            stateListAnimator.addState(C, createElevationAnimator(f, f1));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList<Animator> arrayList = new ArrayList<>();
            // For state D the animators run one after another: the elevation jumps to f, then
            // translationZ falls to 0 over 100 ms.
            arrayList.add(
                    ObjectAnimator.ofFloat(r, "elevation", f).setDuration(0));
            // On API 22 to 24, a 100 ms step is added that animates translationZ to the value it
            // already has, which delays the fall to 0 by that time.
            if (i >= Build.VERSION_CODES.LOLLIPOP_MR1 && i <= Build.VERSION_CODES.N) {
                arrayList.add(
                        ObjectAnimator.ofFloat(
                                r,
                                View.TRANSLATION_Z,
                                r.getTranslationZ())
                                .setDuration(100));
            }
            arrayList.add(
                    ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, 0.0f)
                            .setDuration(100));
            animatorSet.playSequentially(arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(y_3);
            stateListAnimator.addState(D, animatorSet);
            // State E sets both elevation and translationZ to 0.
            stateListAnimator.addState(E, createElevationAnimator(0.0f, 0.0f));
            r.setStateListAnimator(stateListAnimator);
        }
        // When q() reports that padding applies, t() is run after every rebuild.
        if (q()) {
            t();
        }
    }

    /**
     * The elevation jump (0 ms) and the 100 ms translationZ animation start together, both using
     * interpolator y_3.
     */
    public final Animator createElevationAnimator(float f, float f1) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet
                .play(ObjectAnimator.ofFloat(r, "elevation", f).setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, f1)
                                .setDuration(100));
        animatorSet.setInterpolator(y_3);
        return animatorSet;
    }

    @Override
    public final void f(Rect rect) {
        // When m is set, the superclass computes the padding. Otherwise the padding is zero unless
        // the condition below holds.
        if (((FloatingActionButton.b_2) s).this$0.m) {
            super.f(rect);
            return;
        }
        int n = 0;
        if (b && r.getSizeDimension() < 0) {
            // For a negative size each side gets half of its magnitude, truncated: -40 gives 20,
            // and -41 also gives 20.
            n = (0 - r.getSizeDimension()) / 2;
        }
        rect.set(n, n, n, n);
    }

    @Override
    public final void j() {
        t();
    }

    @Override
    public final boolean q() {
        // Matches the branches of f(): true exactly when f() defers to super or reserves nonzero
        // padding.
        return (((FloatingActionButton.b_2) s).this$0.m) || (b && r.getSizeDimension() < 0);
    }

    @Override
    public final void s() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void p() {
    }

    public FabShadowImpl(FloatingActionButton floatingActionButton, m2.b_2 animatableBooleanModel) {
        super(floatingActionButton, animatableBooleanModel);
    }

    /**
     * Only API 21 is handled here. When enabled, the elevation is d and translationZ is f when
     * pressed, e when focused or hovered, and 0 otherwise; when disabled, both are 0.
     */
    @Override
    public final void k(int[] iArray) {
        float f;
        int n = Build.VERSION.SDK_INT;
        if (n == Build.VERSION_CODES.LOLLIPOP) {
            if (r.isEnabled()) {
                r.setElevation(d);
                if (r.isPressed()) {
                    f = this.f;
                } else if (!r.isFocused() && !r.isHovered()) {
                    f = 0.0f;
                } else {
                    f = e;
                }
                r.setTranslationZ(f);
            } else {
                r.setElevation(0.0f);
                r.setTranslationZ(0.0f);
            }
        }
    }
}
