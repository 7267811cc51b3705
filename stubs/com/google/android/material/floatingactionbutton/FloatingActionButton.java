// Stand-in for material's FloatingActionButton: an ImageButton with compat padding (m) and a
// shadow delegate (b_2) that pads the button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public boolean m;

    public FloatingActionButton(Context context) {
        super(context);
    }

    /**
     * Returns the width here; the Material class derives it from the set FAB size.
     */
    public int getSizeDimension() {
        return getWidth();
    }

    public static class b_2 implements m2.b_2 {
        public final FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this$0 = button;
        }

        @Override
        public void a(int left, int top, int right, int bottom) {
            this$0.setPadding(left, top, right, bottom);
        }
    }
}
