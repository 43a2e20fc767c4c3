package app.ui.handler;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvitix.juzi.ui.activity.ShareActivity;

import java.util.Objects;

public final class LoadShareImageTask implements Runnable {
    public final ShareActivity activity;

    @Override
    public final void run() {
        ShareActivity shareActivity = this.activity;
        // Glide.with(activity) ties the request to the activity lifecycle, so it stops when the
        // activity is destroyed.
        RequestManager requestManager = Glide.with(shareActivity);
        Bitmap bitmap = shareActivity.bitmap;
        Objects.requireNonNull(requestManager);
        requestManager.as(Drawable.class).load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(shareActivity.shareImage);
    }

    public LoadShareImageTask(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }
}
