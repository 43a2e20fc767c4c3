package app.text.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.c.k;

import com.dorvitix.juzi.R;
import com.dorvitix.juzi.ui.dialog.LoadingDialog$1;

/**
 * loading提示
 */
public class LoadingDialog extends Dialog {

    public k activity;
    public b.q.f_2.b_2 state = null;
    public AnimationDrawable loadingAnimation;

    /**
     * Shows a looping animation that cannot be cancelled by back or by an outside touch; only
     * dismiss() closes it.
     */
    public LoadingDialog(k activity) {
        super(activity, R.style.LoadingDialog);
        this.activity = activity;
        // A LoadingDialog$1 is registered on the activity's lifecycle.
        activity.getLifecycle()
                .a(new LoadingDialog$1(this));

        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ImageView icon = findViewById(R.id.loading_icon);
        TextView tip = findViewById(R.id.tv_loading_tip);

        // The loading_icon drawable must be an AnimationDrawable, or this cast throws.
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
        // Unless state is DESTROYED, the dismiss is skipped when the activity is null or
        // finishing. When it is DESTROYED, the dialog is always dismissed.
        if (state != b.q.f_2.b_2.DESTROYED) {
            if (null == activity || activity.isFinishing()) {
                return;
            }
        }
        super.dismiss();

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
