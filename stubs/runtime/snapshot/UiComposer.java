// The composer under another decompiled name (runtime.snapshot.UiComposer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package runtime.snapshot;

public interface UiComposer extends runtime.snapshot.Composer {
}
