// th.d_2: firebase-components' ComponentFactory (l = create from a container) under its renamed name; a plain interface
// (Java, so implementers may type the container and the answer nullable or not, as the merged classes do).
package th;

public interface d_2 {
    Object l(v.o0_2 container);
}
