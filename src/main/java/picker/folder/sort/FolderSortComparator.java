/*
 * Orders media folders by image count, largest first. The raw Comparator casts both arguments to
 * LocalMediaFolder.
 */
package picker.folder.sort;

import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.Comparator;

public final class FolderSortComparator implements Comparator {
    public static final FolderSortComparator INSTANCE = new FolderSortComparator();

    @Override
    public final int compare(final Object o1, final Object o2) {
        final LocalMediaFolder parent_one = (LocalMediaFolder) o1;
        final LocalMediaFolder parent_two = (LocalMediaFolder) o2;
        int value1 = 0;
        // If either folder's data is null, the pair counts as equal.
        if (parent_one.getData() != null && parent_two.getData() != null) {
            // Arguments are swapped for descending order: counts 5 and 12 give
            // Integer.compare(12,5) = 1, so the 5-image folder goes after the 12-image one.
            value1 = Integer.compare(parent_two.getImageNum(), parent_one.getImageNum());
        }
        return value1;
    }
}
