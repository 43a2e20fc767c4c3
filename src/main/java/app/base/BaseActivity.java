/*
 * Activity base that pushes each instance onto the shared ActivityStack on create. It runs a
 * one-time cleanup when the activity finishes, in onStop or onDestroy, whichever comes first.
 * Cleanup calls the subclass hook onExit, removes the activity from the stack and unregisters it
 * from EventBus. finish adds a slide-back transition when another activity remains in the stack,
 * and handleIntent closes screens that were started without extras.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;

import app.util.ClickUtils;
import app.photo.editor.ui.base.CoreActivity;

import com.dorvitix.juzi.InitApp;
import com.dorvitix.juzi.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends CoreActivity {
    /**
     * Set on the first cleanup, so later calls from onStop and onDestroy do nothing.
     */
    public boolean isFinished = false;
    public final void cleanup() {
        if (!this.isFinished) {
            this.isFinished = true;
            onExit();
            ActivityStack.Holder.instance.activities.remove(this);
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    public abstract void onExit();

    public void finishWithTransition(boolean animate) {
        InitApp.post(() -> ClickUtils.onActivityFinish(this));
        super.finish();
        // The stack still holds this activity at this point, so a size above 1 means another
        // activity lies beneath it to slide back to.
        if (animate && ActivityStack.Holder.instance.activities.size() > 1) {
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same size check as finishWithTransition: the animation is only overridden when this is
        // not the last activity in the stack.
        if (ActivityStack.Holder.instance.activities.size() > 1) {
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.Holder.instance.activities.push(this);
    }

    @Override
    public void onDestroy() {
        cleanup();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Running cleanup here when finishing takes the activity off the stack before onDestroy,
        // which may come later.
        if (isFinishing()) {
            cleanup();
        }
        super.onStop();
    }

    public boolean handleIntent() {
        Intent intent = getIntent();
        // Missing extras close the screen without the slide transition and report false.
        if (intent == null || intent.getExtras() == null) {
            finishWithTransition(false);
            return false;
        }
        return true;
    }

    @Override
    public void finish() {
        finishWithTransition(true);
    }
}
