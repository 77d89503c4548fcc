package mycollection

/**
 * A group's items screen's part of the fragment component (MyCollectionGroupChildFragment checks the component's type
 * on attach); nothing is injected into it.
 */
interface MyCollectionGroupChildFragmentInjector
