package com.dorvitix.juzi.data.model.event;

import android.graphics.Bitmap;

/**
 * Carries the image the share editor rendered to the share screen.
 */
public class SubmitContentBitmapEvent {
    public Bitmap bitmap;

    public SubmitContentBitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
