/*
 * Turns offline book data into a BookDetailData in which each volume lists its pieces. buildGroups
 * collects the known volume ids, buckets the pieces by volume id in a LinkedHashMap, then asks
 * buildItems for each volume's bucket, which it converts to Piece objects. Pieces whose volume is
 * not in the list form one extra group at the end. formatSize is a separate byte-count formatter.
 */
package com.telriza.app.dianji;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class GroupedListBuilder {
    public static final int $stable = 0;
    public static final GroupedListBuilder INSTANCE = new GroupedListBuilder();

    /**
     * Volumes appear in getVolumes order with 1-based positions, whatever order the buckets were
     * filled in. Example: volumes [7, 9] and pieces in volumes 9, 7, 42 give position 1 for id 7
     * with one item, position 2 for id 9 with one item, then a group with id 0 at position 3
     * holding the piece from volume 42.
     */
    public static BookDetailData buildGroups(OfflineData offlineData) {
        List<OfflineVolume> volumes = offlineData.getVolumes();
        ArrayList arrayList = new ArrayList(x4.n_2.S(volumes));
        Iterator<OfflineVolume> it = volumes.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(it.next().getId()));
        }
        Set volumeIds = x4.s_2.z0(arrayList);
        Iterable pieces = offlineData.getPieces();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it2 = pieces.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            OfflinePiece offlinePiece = (OfflinePiece) next;
            // Pieces whose volume is unknown are grouped under key 0
            Integer valueOf = volumeIds.contains(offlinePiece.getVolumeId()) ? Integer.valueOf(offlinePiece.getVolumeId()) : 0;
            // Pieces keep their input order within each bucket.
            Object obj = linkedHashMap.get(valueOf);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(valueOf, obj);
            }
            ((List) obj).add(next);
        }
        Iterable volumes2 = offlineData.getVolumes();
        ArrayList arrayList2 = new ArrayList(x4.n_2.S(volumes2));
        int i = 0;
        for (Object obj2 : volumes2) {
            int i2 = i + 1;
            if (i >= 0) {
                OfflineVolume offlineVolume = (OfflineVolume) obj2;
                ArrayList buildItems = buildItems(linkedHashMap, offlineVolume.getId());
                // The volume label is passed twice, and the item count is the size of the
                // converted list.
                arrayList2.add(new DjVolume(offlineVolume.getId(), i2, offlineVolume.getLabel(), offlineVolume.getLabel(), buildItems.size(), buildItems));
                i = i2;
            } else {
                x4.m_2.R();
                throw null;
            }
        }
        ArrayList volumeList = x4.s_2.w0(arrayList2);
        // The key-0 bucket is appended only when it is non-empty and always after the real
        // volumes, so its position is one past the last one.
        ArrayList buildItems2 = buildItems(linkedHashMap, 0);
        if (!buildItems2.isEmpty()) {
            // The label depends only on whether the book has any volumes at all.
            String str = offlineData.getVolumes().isEmpty() ? "全书" : "未分卷";
            volumeList.add(new DjVolume(0, volumeList.size() + 1, str, str, buildItems2.size(), buildItems2));
        }
        return new BookDetailData(offlineData.getBook(), volumeList, null, 12);
    }

    /**
     * Looks up one bucket and maps each OfflinePiece to a Piece carrying its id, title, sort and
     * page number; a missing key falls back to x4.u_2.a rather than a null list.
     */
    public static final ArrayList buildItems(LinkedHashMap linkedHashMap, int i) {
        Iterable iterable = (List) linkedHashMap.get(Integer.valueOf(i));
        if (iterable == null) {
            iterable = x4.u_2.a;
        }
        ArrayList arrayList = new ArrayList(x4.n_2.S(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            OfflinePiece offlinePiece = (OfflinePiece) it.next();
            arrayList.add(new Piece(offlinePiece.getId(), offlinePiece.getTitle(), offlinePiece.getSort(), offlinePiece.getPageNo(), 16, 0));
        }
        return arrayList;
    }

    /**
     * Picks the unit by threshold: below 1024 it prints whole bytes, below 1048576 whole kilobytes
     * by integer division, and otherwise megabytes with one decimal. For example, 500 gives 500 B,
     * 1536 gives 1 KB and 1572864 gives 1.5 MB.
     */
    public static String formatSize(long j) {
        if (j >= 1048576) {
            Double valueOf = Double.valueOf((j / 1024.0d) / 1024.0d);
            return String.format("%.1f MB", Arrays.copyOf(new Object[]{valueOf}, 1));
        } else if (j < 1024) {
            return j + " B";
        } else {
            return (j / 1024) + " KB";
        }
    }
}
