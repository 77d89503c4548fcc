package n3;

/**
 * Adds no members to j3.m_2 and serves only as a type tag.
 */
public interface h_2 extends j3.m_2 {
}
