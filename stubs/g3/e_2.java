// g3: e_2 = a renamed runtime-saveable interface that MultiTypeHolder implements without overriding any member (a marker here).
package g3;

public interface e_2 {
}
