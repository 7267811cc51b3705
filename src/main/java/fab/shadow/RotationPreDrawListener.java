/*
 * Before each frame, compares the rotation of impl.r with the cached impl.k. Only when they differ
 * does it store the new value and call s().
 */
package fab.shadow;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 impl;
    public RotationPreDrawListener(d_2 fabImpl) {
        impl = fabImpl;
    }

    @Override
    public final boolean onPreDraw() {
        float rotation = impl.r.getRotation();
        if (impl.k != rotation) {
            impl.k = rotation;
            impl.s();
        }
        // Returning true lets the frame draw.
        return true;
    }
}
