/*
 * Click handler that finishes the ClassicsImageListActivity given to its constructor; unlike the
 * search back handler it has no fast-click guard.
 */
package app.ui.handler;

import android.view.View;

import com.dorvitix.juzi.ui.activity.ClassicsImageListActivity;

public class ClassicsBackClickListener implements View.OnClickListener {
    public final ClassicsImageListActivity activity;

    public ClassicsBackClickListener(ClassicsImageListActivity classicsImageListActivity) {
        this.activity = classicsImageListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
