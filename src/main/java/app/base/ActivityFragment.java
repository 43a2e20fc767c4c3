package app.base;

import android.content.Context;
import android.content.Intent;

import app.photo.editor.ui.base.CoreFragment;

public class ActivityFragment extends CoreFragment {
    public SimpleActivity host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SimpleActivity, or attaching throws ClassCastException.
        this.host = (SimpleActivity) context;
    }

    @Override
    public void onDestroyView() {
        if (g.a.a.c_2.b().f(this)) {
            g.a.a.c_2.b().m(this);
        }
        super.onDestroyView();
    }

    @Override
    public void startActivity(Intent intent) {
        // host is set only in onAttach, so this fails before the fragment is attached.
        this.host.startActivity(intent);
    }
}
