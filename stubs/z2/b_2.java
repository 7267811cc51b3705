// Stand-in for the task executors (shrunk name z2.b_2): b.a() runs each task on the main looper.
package z2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class b_2 {

    public static final b_2 INSTANCE = new b_2();

    public final Main b = new Main();

    public static b_2 a() {
        return INSTANCE;
    }

    public static final class Main {
        public Executor a() {
            return new Handler(Looper.getMainLooper())::post;
        }
    }
}
