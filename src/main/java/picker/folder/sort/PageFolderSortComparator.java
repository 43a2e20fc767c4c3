/*
 * Orders media folders for paged loading by image count, largest first. It uses the same logic as
 * FolderSortComparator.
 */
package picker.folder.sort;

import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.Comparator;

public final class PageFolderSortComparator implements Comparator { // 分页排序
    public static final PageFolderSortComparator INSTANCE = new PageFolderSortComparator();

    @Override
    public final int compare(final Object o1, final Object o2) {
        final LocalMediaFolder parent_one = (LocalMediaFolder) o1;
        final LocalMediaFolder parent_two = (LocalMediaFolder) o2;
        int value1 = 0;
        // A folder with null data compares equal to any other folder.
        if (parent_one.getData() != null && parent_two.getData() != null) {
            // Comparing the second count to the first puts larger counts earlier.
            value1 = Integer.compare(parent_two.getImageNum(), parent_one.getImageNum());
        }
        return value1;
    }
}
