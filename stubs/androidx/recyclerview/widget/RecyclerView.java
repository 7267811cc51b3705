// Stand-in for androidx.recyclerview's RecyclerView: a vertical list that shows one row per item
// of its adapter (d_2), each made and bound through a view holder (y_2).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Adds a bound row for every item at once, unlike AndroidX, which creates rows only at layout,
     * through a LayoutManager.
     */
    public void setAdapter(d_2 adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            y_2 holder = adapter.d(this);
            adapter.c(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class d_2 {
        public abstract y_2 d(ViewGroup group);

        public abstract void c(y_2 holder, int position);

        public abstract int a();
    }

    public static class y_2 {
        public final View itemView;

        public y_2(View itemView) {
            this.itemView = itemView;
        }
    }
}
