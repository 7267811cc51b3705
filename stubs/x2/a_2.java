// Stand-in for the pulse countdown's end callback (shrunk name x2.a_2).
package x2;

public interface a_2 {
    void a();
}
