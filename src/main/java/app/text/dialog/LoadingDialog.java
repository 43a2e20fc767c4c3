/*
 * A non-cancelable loading dialog with a frame animation. The animation starts at construction and
 * on each onStart and stops in onStop. An observer on the activity's lifecycle is given this
 * dialog.
 */
package app.text.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.dorvitix.juzi.R;
import com.dorvitix.juzi.ui.dialog.LoadingDialogObserver;

/**
 * loading提示
 */
public class LoadingDialog extends Dialog {

    public AppCompatActivity activity;
    /**
     * Starts null; dismiss compares it with DESTROYED.
     */
    public Lifecycle.State state = null;
    public AnimationDrawable loadingAnimation;

    public LoadingDialog(AppCompatActivity activity) {
        super(activity, R.style.LoadingDialog);
        this.activity = activity;
        // A LoadingDialogObserver is registered on the activity's lifecycle.
        activity.getLifecycle()
                .addObserver(new LoadingDialogObserver(this));

        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ImageView icon = findViewById(R.id.loading_icon);
        TextView tip = findViewById(R.id.tv_loading_tip);

        // The icon's drawable must be an AnimationDrawable or this cast throws.
        loadingAnimation = (AnimationDrawable) icon.getDrawable();
        loadingAnimation.start();
    }

    @Override
    public void onStop() {
        loadingAnimation.stop();
        super.onStop();
    }

    @Override
    public void dismiss() {
        // Unless state is DESTROYED, dismiss is skipped when the activity is null or finishing;
        // with DESTROYED it always dismisses.
        if (state != Lifecycle.State.DESTROYED) {
            if (null == activity || activity.isFinishing()) {
                return;
            }
        }
        super.dismiss();

    }

    @Override
    public void onStart() {
        super.onStart();
        loadingAnimation.start();
    }
}
