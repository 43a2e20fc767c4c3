/*
 * Concrete BaseActivity with an empty onExit, usable as the host that ActivityFragment requires.
 */
package app.base;

public class SimpleActivity extends BaseActivity {
    public SimpleActivity self = this;

    @Override
    public void onExit() {
    }
}
