// The state name e3_2 of runtime.snapshot for Java and Kotlin files that import it from this package: s2.e3_2, a served State; every instance is a runtime.snapshot.StateOf.
package runtime.snapshot;

public interface e3_2 extends s2.e3_2 {
}
