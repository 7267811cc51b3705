// Stand-in for Kotlin's two-argument function type (shrunk name l3.p_2).
package l3;

public interface p_2<P1, P2, R> {
    R f(P1 p1, P2 p2);
}
