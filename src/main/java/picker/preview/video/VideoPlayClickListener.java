/*
 * Starts playback of a media item's video when its view is clicked. A custom play callback set in
 * PictureSelectionConfig takes over if present. Otherwise the video path is packed into a Bundle
 * and the built-in video player screen is opened from the item view's context.
 */
package picker.preview.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnVideoSelectedPlayCallback;
import com.luck.picture.lib.tools.JumpUtils;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final LocalMedia localMedia;
    public final String path;
    public final ViewGroup itemView;

    public VideoPlayClickListener(final LocalMedia localMedia, final String path, final ViewGroup itemView) {
        this.localMedia = localMedia;
        this.path = path;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(final View v) {
        // The static callback is read at click time, so one set after this listener was made still
        // applies.
        final OnVideoSelectedPlayCallback<LocalMedia> customVideoPlayCallback = PictureSelectionConfig.customVideoPlayCallback;

        if (customVideoPlayCallback != null) {
            customVideoPlayCallback.startPlayVideo(localMedia);
        } else {
            final Intent intent = new Intent();
            final Bundle bundle = new Bundle();
            // These two entries mark the preview as external and carry the path the player should
            // open.
            bundle.putBoolean("isExternalPreviewVideo", true);
            bundle.putString("videoPath", path);
            intent.putExtras(bundle);
            // The Bundle goes to JumpUtils directly, with PREVIEW_VIDEO_CODE as the request code.
            JumpUtils.startPictureVideoPlayActivity(itemView.getContext(), bundle, PictureConfig.PREVIEW_VIDEO_CODE);
        }
    }
}
