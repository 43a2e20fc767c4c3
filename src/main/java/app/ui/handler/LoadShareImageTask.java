/*
 * Shows the share activity's bitmap in its share image view through Glide. The bitmap is decoded
 * as a Drawable with the disk cache turned off, so no copy of it is written to or read from disk.
 */
package app.ui.handler;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvitix.juzi.ui.activity.ShareActivity;

public final class LoadShareImageTask implements Runnable {
    public final ShareActivity activity;

    @Override
    public final void run() {
        Glide.with(activity).as(Drawable.class).load(activity.bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(activity.shareImage);
    }

    public LoadShareImageTask(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }
}
