// Stand-in for the PulseCountDown view: shows l, counts down one a second, then hides itself and
// calls p.
package com.gusakov.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PulseCountDown extends TextView {

    public x2.a_2 p;
    public int l;
    public final Start i = new Start();

    public PulseCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (--l > 0) {
                setText(String.valueOf(l));
                postDelayed(this, 1000);
            } else {
                setVisibility(GONE);
                p.a();
            }
        }
    };

    /**
     * Posts plain text changes a second apart; the library view also plays a pulse animation for
     * each number.
     */
    public void d() {
        removeCallbacks(tick);
        setVisibility(VISIBLE);
        setText(String.valueOf(l));
        postDelayed(tick, 1000);
    }

    public static final class Start {
        public int a = 3;
    }
}
