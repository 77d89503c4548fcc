package n3;

/**
 * Supplies density, layout direction and a packed size to the code that draws.
 */
public interface b_2 {
    f5.c_2 c();

    f5.m_2 getLayoutDirection();

    long g();
}
