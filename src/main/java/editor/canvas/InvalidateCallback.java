/*
 * Redraws the owner's EditView whenever a scene state change is reported, such as the end of a
 * LayerLoadTask.
 */
package editor.canvas;

import com.qixinginc.module.editview.EditView;

/**
 * Description : 回调刷新画面
 */
public final class InvalidateCallback implements EditScene.StateListener {
    public final EditView.Controller owner;

    public InvalidateCallback(final EditView.Controller owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(boolean succeeded) {
        // The success flag is ignored; every call invalidates.
        owner.editView.invalidate();
    }
}
