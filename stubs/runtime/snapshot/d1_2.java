// The mutable-state name d1_2 of runtime.snapshot for Java and Kotlin files that import it from this package: s2.d1_2, a served MutableState; every instance is a runtime.snapshot.StateOf.
package runtime.snapshot;

public interface d1_2 extends s2.d1_2, e3_2 {
}
