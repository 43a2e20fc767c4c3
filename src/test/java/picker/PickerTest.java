/*
 * Unit checks for the picker's folder helpers: the two folder comparators, the popup scroll
 * interpolator, the popup dismiss listener and the video play click listener. folder builds a
 * LocalMediaFolder with an image count and either an empty data list or null data, which the
 * comparators treat apart. The video test changes the static
 * PictureSelectionConfig.customVideoPlayCallback and sets it back to null, so the click path
 * depends on that shared field.
 */
package picker;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvitix.juzi.AppSteps;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.widget.FolderPopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import picker.folder.popup.PopDismissClickListener;
import picker.folder.popup.ScrollInterpolator;
import picker.folder.sort.FolderSortComparator;
import picker.folder.sort.PageFolderSortComparator;
import picker.preview.video.VideoPlayClickListener;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * Passing false for data leaves the folder's data null.
     */
    private static LocalMediaFolder folder(int images, boolean data) {
        LocalMediaFolder folder = new LocalMediaFolder();
        folder.setImageNum(images);
        folder.setData(data ? new ArrayList<>() : null);
        return folder;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void comparatorsPutFullerFoldersFirstAndFoldersWithoutDataEqual() {
        // Both comparators are run on the same cases.
        for (Comparator<Object> comparator : new Comparator[]{FolderSortComparator.INSTANCE, PageFolderSortComparator.INSTANCE}) {
            LocalMediaFolder few = folder(3, true), many = folder(9, true);
            List<LocalMediaFolder> folders = new ArrayList<>(Arrays.asList(few, many));
            folders.sort(comparator);
            // Sorted with 3 and 9 images, the 9 folder comes first, so the order is by count,
            // descending.
            assertEquals(Arrays.asList(many, few), folders);
            // A folder with null data compares equal to one with data, in either order and even
            // with more images.
            assertEquals(0, comparator.compare(folder(9, false), few));
            assertEquals(0, comparator.compare(few, folder(9, false)));
        }
    }

    @Test
    public void interpolatorStartsAtZeroAndEndsAtOne() {
        // Only the endpoints are checked; values between them are free.
        assertEquals(0f, ScrollInterpolator.INSTANCE.getInterpolation(0f), 1e-6f);
        assertEquals(1f, ScrollInterpolator.INSTANCE.getInterpolation(1f), 1e-6f);
    }

    @Test
    public void clickClosesThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FolderPopWindow pop = new FolderPopWindow(activity);
        // The popup is given an arrow view before it is shown.
        pop.setArrowImageView(new ImageView(activity));
        View anchor = new View(activity);
        activity.setContentView(anchor);
        pop.showAsDropDown(anchor);
        assertTrue(pop.isShowing());
        // On any click the listener closes the popup it was built with.
        anchor.setOnClickListener(new PopDismissClickListener(pop));
        anchor.performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void videoClickUsesTheCustomCallbackElseOpensThePlayer() {
        LocalMedia media = new LocalMedia();
        List<LocalMedia> played = new ArrayList<>();
        View.OnClickListener click = new VideoPlayClickListener(media, "/v.mp4", new FrameLayout(RuntimeEnvironment.getApplication()));
        // With a custom callback set, a click hands the media to it and starts no screen; onClick
        // gets null, so the listener must work without its view argument.
        PictureSelectionConfig.customVideoPlayCallback = played::add;
        click.onClick(null);
        assertEquals(Arrays.asList(media), played);
        assertNull(AppSteps.nextScreen());
        // Clearing the callback makes the same click start the built-in player instead.
        PictureSelectionConfig.customVideoPlayCallback = null;
        click.onClick(null);
        Intent player = AppSteps.nextScreen();
        assertEquals(PictureVideoPlayActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the path given to the listener and the external preview flag.
        assertEquals("/v.mp4", player.getStringExtra("videoPath"));
        assertTrue(player.getBooleanExtra("isExternalPreviewVideo", false));
        // The callback saw only the first click.
        assertEquals(1, played.size());
    }
}
