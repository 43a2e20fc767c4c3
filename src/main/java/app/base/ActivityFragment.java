/*
 * Fragment base that keeps the SimpleActivity it is attached to and starts activities through that
 * host. It unregisters itself from the default EventBus when its view is destroyed.
 */
package app.base;

import android.content.Context;
import android.content.Intent;

import app.photo.editor.ui.base.CoreFragment;

import org.greenrobot.eventbus.EventBus;

public class ActivityFragment extends CoreFragment {
    public SimpleActivity host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity that is
        // not a SimpleActivity.
        this.host = (SimpleActivity) context;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void startActivity(Intent intent) {
        this.host.startActivity(intent);
    }
}
