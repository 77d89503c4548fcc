/*
 * Runnable that invalidates the owning activity's menu for kind 0, and runs
 * MenuHostActivity.onDeferredTask on it for any other kind. The kind is fixed at construction.
 */
package app.dispatch3;

public final class MenuInvalidateTask implements Runnable {
    public final int kind;
    public final MenuHostActivity owner;

    public MenuInvalidateTask(MenuHostActivity menuHostActivity, int n) {
        this.kind = n;
        this.owner = menuHostActivity;
    }

    @Override
    public final void run() {
        int n = this.kind;
        MenuHostActivity menuHostActivity = this.owner;
        switch (n) {
            default: {
                MenuHostActivity.onDeferredTask(menuHostActivity);
                return;
            }
            case 0: 
        }
        menuHostActivity.invalidateMenu();
    }
}
