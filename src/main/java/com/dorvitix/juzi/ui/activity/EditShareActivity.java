/*
 * Builds a shareable picture of a passed-in text on an EditScene shown in an EditView, lets the
 * user change its background, and hands the rendered image to ShareActivity. onCreate reads the
 * text and its measured size from the extras, then queues EditShareInitTask on the EditView. The
 * editor field is used by every background change and by the finish button. Backgrounds come from
 * a color in the horizontal list through applyStyle, an asset picture from
 * ClassicsImageListActivity under request code 1, or a gallery photo under request code 0.
 * Finishing draws the scene into a bitmap and posts it as a sticky SubmitContentBitmapEvent before
 * starting ShareActivity.
 */
package com.dorvitix.juzi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import editor.canvas.EditConfig;
import editor.canvas.EditScene;
import editor.canvas.image.RenderContext;
import editor.canvas.layer.ColorFillLayer;
import app.base.SimpleActivity;
import app.ui.handler.ColorItemClickListener;
import app.ui.handler.ColorListAdapter;
import app.ui.handler.EditShareInitTask;
import app.ui.handler.ImagePickResultListener;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.event.SubmitContentBitmapEvent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.qixinginc.module.editview.EditView;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EditShareActivity extends SimpleActivity implements View.OnClickListener {
    public ImageView backButton;
    public ImageView finishButton;
    public EditScene editor;
    public EditView editView;

    public View colorBackground;
    public View classicsBackground;
    public View photoBackground;

    /**
     * Source of the share; only EXTRA_SHARE_FROM_MAIN also brings an image name.
     */
    public String from;

    /**
     * Eleven hex colors offered as fill backgrounds; the list shows them after an extra empty
     * first entry.
     */
    public String[] COLOR_VALUES = {
            "#5F5F5F",
            "#FF6F6F",
            "#FFB66F",
            "#D1CF03",
            "#C0FF6F",
            "#6FFFA5",
            "#6FFDFF",
            "#6FA2FF",
            "#6F6FFF",
            "#AF6FFF",
            "#FF6FC7",
    };

    public String text;
    /**
     * Text size in pixels from the caller's TextView paint, 0 when absent.
     */
    public float textSize;

    /**
     * Width and height of the caller's text layout, 0 when absent.
     */
    public int textWidth;
    public int textHeight;

    public Context context;

    public List<String> colors = new ArrayList<>();

    public BaseQuickAdapter<String, BaseViewHolder> colorAdapter;
    public RecyclerView colorList;

    /**
     * Asset picture name, set only when from is EXTRA_SHARE_FROM_MAIN and null otherwise.
     */
    public String imageName;

    private static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        setContentView(R.layout.activity_edit_share);

        if (!handleIntent()) {
            return;
        }

        text = getIntent().getStringExtra("EXTRA_SHARE_CONTENT_TEXT");

        textSize = getIntent().getFloatExtra("EXTRA_SHARE_TEXT_SIZE", DEFAULT_VALUE);
        textWidth = getIntent().getIntExtra("EXTRA_SHARE_TEXT_WIDTH", DEFAULT_VALUE);
        textHeight = getIntent().getIntExtra("EXTRA_SHARE_TEXT_HEIGHT", DEFAULT_VALUE);
        from = getIntent().getStringExtra("EXTRA_SHARE_FROM");
        if (from.equals("EXTRA_SHARE_FROM_MAIN")) {
            imageName = getIntent().getStringExtra("EXTRA_SHARE_MAIN_IMAGE_NAME");
        }

        if (TextUtils.isEmpty(text)) {
            finish();
        }

        backButton = findViewById(R.id.iv_back);
        finishButton = findViewById(R.id.iv_finish);
        editView = findViewById(R.id.edit_view);
        colorBackground = findViewById(R.id.color_bg);
        classicsBackground = findViewById(R.id.classics_bg);
        photoBackground = findViewById(R.id.photo_bg);
        backButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        colorBackground.setOnClickListener(this);
        classicsBackground.setOnClickListener(this);
        photoBackground.setOnClickListener(this);

        // Queued on the EditView instead of run now, so it runs on the UI thread after onCreate
        // returns.
        editView.post(new EditShareInitTask(this));

        colorList = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        colorList.setLayoutManager(layoutManager);
        colors.clear();
        // An empty string sits at index 0 ahead of the eleven colors, so each color is one
        // position later in the adapter; for example, position 1 is #5F5F5F.
        colors.add("");
        colors.addAll(Arrays.asList(COLOR_VALUES));
        colorAdapter = new ColorListAdapter(this, R.layout.list_item_select_color, colors);
        colorList.setAdapter(colorAdapter);


        colorAdapter.setOnItemClickListener(new ColorItemClickListener(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that arrives before the scene exists closes the screen through
        // finishWithTransition(false) instead of being applied.
        if (editor == null) {
            finishWithTransition(false);
            return;
        }

        // Code 1 is the ClassicsImageListActivity request: the name in EXTRA_BG_NAME is opened
        // from my_images and decoded as a bitmap layer, and the scene takes the picture's pixel
        // size, for example 1080 by 1920, before the view resets and redraws.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String bgName = data.getStringExtra("EXTRA_BG_NAME");
            try (InputStream in = getAssets().open("my_images/" + bgName)) {
                Bitmap bm = BitmapFactory.decodeStream(in);
                editor.addBitmapLayer(bm);
                editor.setSize(bm.getWidth(), bm.getHeight());
                editView.resetScene();
                editView.invalidate();
            } catch (Exception e) {
                finish();
                return;
            }
        }

        // Request code 0 is the photo_bg picker; its Uri goes on as the path of a LocalMedia.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            LocalMedia media = new LocalMedia();
            media.setPath(data.getData().toString());
            // The picked item is wrapped as a one-item list so it goes through the same
            // ImagePickResultListener callback.
            new ImagePickResultListener(this).onResult(Collections.singletonList(media));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_finish:
                colorList.setVisibility(View.INVISIBLE);
                // Render the edited scene into a bitmap of the scene's size
                int width = (int) editor.width;
                int height = (int) editor.height;
                // Scene sizes are cut to whole pixels by the int casts, for example 1080.6 becomes
                // 1080; ARGB_8888 keeps an alpha channel.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                EditConfig config = new EditConfig(context);
                config.drawFlags = 8;
                config.canvasWidth = width;
                config.canvasHeight = height;
                editor.draw(new Canvas(bitmap), config, new RenderContext());
                // A sticky post keeps the event on the bus, so ShareActivity, which does not exist
                // yet, can still receive the bitmap after it starts.
                EventBus.getDefault().postSticky(new SubmitContentBitmapEvent(bitmap));
                Intent intent = new Intent(this, ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.color_bg:
                // INVISIBLE hides the color list while keeping its space in the layout.
                if (colorList.getVisibility() == View.VISIBLE) {
                    colorList.setVisibility(View.INVISIBLE);
                } else {
                    colorList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.classics_bg:
                colorList.setVisibility(View.INVISIBLE);
                intent = new Intent(this, ClassicsImageListActivity.class);
                // Request code 1 matches the asset branch of onActivityResult.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.photo_bg:
                colorList.setVisibility(View.INVISIBLE);
                // Both storage permissions are requested before the gallery picker opens; its
                // result comes back under request code 0, and a refusal only shows a toast.
                List<String> permissions = new ArrayList<>();
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                PermissionUtils.permission(permissions.toArray(new String[0]))
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setType("image/*");
                                startActivityForResult(Intent.createChooser(intent, "选择图片"),
                                        0);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("没有文件读取权限");
                            }
                        })
                        .request();
                break;
        }
    }

    /**
     * Called with the activity passed in: adds a solid color layer at the bottom of the scene,
     * sizes the scene to the EditView's current pixel size, then resets and redraws. The editor
     * must be set, and before layout the view reports 0 by 0.
     */
    public static void applyStyle(EditShareActivity editShareActivity, int color) {
        ColorFillLayer layer = new ColorFillLayer(color);
        editShareActivity.editor.addBottomLayer(layer);
        editShareActivity.editor.setSize(editShareActivity.editView.getWidth(), editShareActivity.editView.getHeight());
        editShareActivity.editView.resetScene();
        editShareActivity.editView.invalidate();
    }

    public BottomSheetDialog colorPickDialog;

}
