// Stand-in for Play services' OnCompleteListener (short name c.c.b.d.j.d_2).
package c.c.b.d.j;

public interface d_2<T> {
    void a(i<T> task);
}
