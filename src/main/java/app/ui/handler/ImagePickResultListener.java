/*
 * Takes the first image from the picker's result, turns its path into a file URI and decodes it
 * into a Bitmap. It then sizes the editor to the image and adds the image as a bitmap layer. An
 * empty path ends the method early, and a read failure is only logged.
 */
package app.ui.handler;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dorvitix.juzi.ui.activity.EditShareActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Objects;

public class ImagePickResultListener implements OnResultCallbackListener<LocalMedia> {
    private final EditShareActivity activity;

    public ImagePickResultListener(EditShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        LocalMedia localMedia = result.get(0);
        String path = localMedia.getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Objects.requireNonNull(path, "Uri must not be null");
        if (!path.contains("://")) {
            String prefix = "/";
            if (path.startsWith(prefix)) {
                path = path.substring(1);
            }
            path = "file:///" + path;
        }
        Uri uri = Uri.parse(path);
        String scheme = uri.toString();
        // Fall back to the URL-decoded form when the encoded file path does not exist
        if (scheme.startsWith("file:///") && !new File((scheme.substring(7))).exists()) {
            try {
                uri = Uri.parse(URLDecoder.decode(scheme, "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        try {
            Bitmap image = MediaStore.Images.Media.getBitmap(activity.context.getContentResolver(), uri);
            // The editor takes the image's pixel size before the layer is added.
            activity.editor.setSize(image.getWidth(), image.getHeight());
            activity.editor.addBitmapLayer(image);
            activity.editView.refresh();
            activity.editView.invalidate();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {

    }
}
