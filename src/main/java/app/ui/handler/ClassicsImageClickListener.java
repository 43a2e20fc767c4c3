/*
 * Handles a tap on a built-in background image by recording an analytics event that carries the
 * image name. It then returns that name to the calling activity as the EXTRA_BG_NAME result and
 * closes the list.
 */
package app.ui.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.adapter.multi.listener.ItemClickCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvitix.juzi.ui.activity.ClassicsImageListActivity;

import java.util.HashMap;

public class ClassicsImageClickListener implements ItemClickCallback {
    private final ClassicsImageListActivity activity;

    public ClassicsImageClickListener(ClassicsImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HashMap map = new HashMap<>();
        map.put("imageName", activity.imageNames.get(position));
        activity.analytics.onEvent("um_event_bg_from_built-in_image", map);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_BG_NAME", activity.imageNames.get(position));
        // The result must be set before finish() so the caller receives the chosen name.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
