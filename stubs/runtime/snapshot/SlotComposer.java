// The composer under another decompiled name (runtime.snapshot.SlotComposer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package runtime.snapshot;

public interface SlotComposer extends runtime.snapshot.Composer {
}
