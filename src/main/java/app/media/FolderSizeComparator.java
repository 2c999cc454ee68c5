/*
 * Raw comparator ordering MediaFolder objects by item count, largest first. For folders of 12 and
 * 5 items it returns 5 - 12 = -7, so the 12 sorts first.
 */
package app.media;

import java.util.Comparator;

public final class FolderSizeComparator implements Comparator {
    public static final FolderSizeComparator instance = new FolderSizeComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        MediaFolder bean1 = (MediaFolder) o1;
        MediaFolder bean2 = (MediaFolder) o2;
        return bean2.items.size() - bean1.items.size();
    }
}
