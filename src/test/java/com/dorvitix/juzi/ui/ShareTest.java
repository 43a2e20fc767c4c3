/*
 * Checks ShareActivity end to end: a rendered bitmap posted as a sticky EventBus event is shown,
 * and tapping share writes it as a PNG to a media URI and offers that URI through a send chooser.
 * The bitmap is posted before the activity starts, so only a sticky post can reach it.
 */
package com.dorvitix.juzi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.dorvitix.juzi.AppSteps;
import com.dorvitix.juzi.data.model.event.SubmitContentBitmapEvent;
import com.dorvitix.juzi.ui.activity.ShareActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void showsTheRenderAndSharesItAsPng() throws Exception {
        AppSteps.reset();
        Bitmap render = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // The shadow description tags this bitmap so the shown image can be traced back to it.
        shadowOf(render).setDescription("the render");
        EventBus.getDefault().postSticky(new SubmitContentBitmapEvent(render));
        ShareActivity a = AppSteps.start(ShareActivity.class, AppSteps.intent(ShareActivity.class));
        // The image is set some time after start, so the loop polls up to 500 times at 10 ms each,
        // idling the main looper between tries.
        for (int i = 0; i < 500 && a.shareImage.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The check uses contains rather than equals, so a bitmap made from the render still
        // passes.
        assertTrue(shadowOf(((BitmapDrawable) a.shareImage.getDrawable()).getBitmap()).getDescription().contains("the render"));

        ContentResolver resolver = a.getContentResolver();
        Uri saved = Uri.parse("content://media/external_primary/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Bytes written to this URI are caught in png, so the saved file can be decoded.
        shadowOf(resolver).registerOutputStream(saved, png);
        AppSteps.tap(a.shareTextView);
        assertEquals("image/png", shadowOf(resolver).getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
        // The decoded PNG's width of 200 matches the render's width.
        assertEquals(200, ImageIO.read(new ByteArrayInputStream(png.toByteArray())).getWidth());
        Intent chooser = AppSteps.nextScreen();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream is the saved URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
