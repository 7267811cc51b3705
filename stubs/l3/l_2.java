// Stand-in for Kotlin's one-argument function type (shrunk name l3.l_2).
package l3;

public interface l_2<P, R> {
    R f(P p);
}
