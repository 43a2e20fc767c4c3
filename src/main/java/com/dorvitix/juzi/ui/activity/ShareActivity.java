/*
 * Receives a rendered bitmap through a sticky EventBus event and shows it. On a share tap it saves
 * the bitmap as a PNG in MediaStore images, then opens a share chooser with the resulting uri.
 * Registration happens only in onCreate and unregistration in onStop, so events reach this screen
 * only until its first stop. The bitmap field is filled only by the event, and the share branch
 * compresses it.
 */
package com.dorvitix.juzi.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ClickUtils;
import app.base.SimpleActivity;
import app.ui.handler.LoadShareImageTask;

import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.event.SubmitContentBitmapEvent;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends SimpleActivity implements View.OnClickListener {

    public Bitmap bitmap;
    public Context context;
    public ImageView backButton;
    public ImageView shareImage;
    public TextView shareTextView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        context = this;
        backButton = findViewById(R.id.iv_back);
        shareImage = findViewById(R.id.iv_share);
        shareTextView = findViewById(R.id.tv_share);
        backButton.setOnClickListener(this);
        shareTextView.setOnClickListener(this);
        // Registration comes after the views are bound because a sticky event already posted is
        // delivered at registration, and its handler uses shareImage.
        EventBus.getDefault().register(this);
        adHelper.loadBanner("ad_banner_share_sentence_save_result", findViewById(R.id.ads_container));
    }

    @Override
    public void onStop() {
        // The check keeps unregister from being called when the activity was never registered or
        // is already unregistered, for example on a second stop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(SubmitContentBitmapEvent event) {
        bitmap = event.getBitmap();
        // Posting defers the load task to the image view's message queue instead of running it
        // inside the event callback.
        shareImage.post(new LoadShareImageTask(this));
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share: {
                analytics.onEvent("um_event_share_sentence");
                //保存图片到相册
                ContentValues values = new ContentValues();
                long currentTimeMillis = System.currentTimeMillis();
                values.put("_display_name", new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                        .format(System.currentTimeMillis()) + ".png");
                // date_added and date_modified are in seconds while datetaken stays in
                // milliseconds. For example, 5123 ms gives 5 s.
                long seconds = currentTimeMillis / 1000L;
                values.put("date_added", seconds);
                values.put("date_modified", seconds);
                values.put("mime_type", "image/png");
                values.put("datetaken", currentTimeMillis);
                // From Android 10 (Q) on, the primary external volume uri is used; earlier
                // versions use EXTERNAL_CONTENT_URI.
                Uri uri = context.getContentResolver().insert(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? MediaStore.Images.Media.getContentUri("external_primary")
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream stream = null;
                // If opening the stream fails, stream stays null, nothing is written, and the
                // chooser still opens with the inserted uri.
                try {
                    stream = context.getContentResolver().openOutputStream(uri);
                } catch (Exception ignored) {
                }
                if (stream != null) {
                    try {
                        // PNG is lossless, so the quality value of 100 is ignored by the
                        // compressor.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        try {
                            stream.close();
                        } catch (Exception ignored) {
                        }
                    } catch (Exception e) {
                        // If compression throws, uri is cleared, so the share intent carries a
                        // null stream.
                        uri = null;
                    }
                }
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                share_intent.setType("image/*");//设置分享内容的类型
                // Wraps the send intent in a chooser titled with the app name, so the user picks
                // the target app each time.
                share_intent = Intent.createChooser(share_intent, getResources().getText(R.string.app_name));
                startActivity(share_intent);
                break;
            }
        }
    }
}
