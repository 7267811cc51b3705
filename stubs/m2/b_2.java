// Stand-in for the floating action button's shadow delegate (shrunk name m2.b_2).
package m2;

public interface b_2 {
    void a(int left, int top, int right, int bottom);
}
