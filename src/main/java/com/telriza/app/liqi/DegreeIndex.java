/*
 * Converts a compass bearing into a position on a 120-step ring and offers it in three forms: the
 * raw bucket from toBucket, a mountain name from lookupSector, and a (mountain, sub-step) pair
 * from splitIndex. Both lookupSector and splitIndex call toBucket first and then split the bucket
 * by 5, so bucket b belongs to mountain b / 5 and sub-step b % 5. The ring is rotated so that
 * bucket 0 begins at 352.5 rather than at 0, which puts both 0° and 360° in bucket 2. The class
 * keeps no mutable state, so calls may come in any order.
 */
package com.telriza.app.liqi;

import kotlin.Pair;

/** Maps a bearing in degrees to one of 120 three-degree buckets: 24 mountains × 5 sub-steps. */
public final class DegreeIndex {
    public static final int $stable = 0;
    /**
     * Shared instance; every method is static, so callers can also use the class name directly.
     */
    public static final DegreeIndex INSTANCE = new DegreeIndex();

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private DegreeIndex() {}

    /**
     * Returns the name at the bucket's mountain index in MountainDirections.getMountains(); for
     * 45.0 the bucket is 17 and the index is 17 / 5 = 3. Negative, NaN or over-360 input lands in
     * bucket 0 and so reads index 0.
     */
    public static String lookupSector(double degrees) {
        // Integer division folds five consecutive buckets into one mountain; the largest bucket,
        // 119, gives 23, so the index stays within 0 to 23.
        int mountain = toBucket(degrees) / 5;
        return MountainDirections.getMountains().get(mountain);
    }

    /**
     * Returns the mountain index (0 to 23) as first and the sub-step inside that mountain (0 to 4)
     * as second. For example, 10.0 falls in 7.5 to 10.49, which is bucket 5 and gives (1, 0),
     * while 0.0 is bucket 2 and gives (0, 2).
     */
    public static Pair<Integer, Integer> splitIndex(double degrees) {
        // Computed once so that both parts of the pair come from the same bucket.
        int bucket = toBucket(degrees);
        int mountain = bucket / 5;
        // The remainder picks the position inside the mountain; bucket 0, starting at 352.5, is
        // sub-step 0 of mountain 0, and bucket 2, holding 0°, is sub-step 2.
        int degree = bucket % 5;
        return new Pair<>(mountain, degree);
    }

    // Bucket 0 starts at 352.5°; bearings outside every range fall back to 0.
    public static int toBucket(double degrees) {
        // Math.floor rounds toward negative infinity, so a small negative bearing such as -0.001
        // becomes -0.01, matches no range and returns 0. A value like 1.499 becomes 1.49 and stays
        // in bucket 2 instead of moving to 3. NaN makes every comparison false and returns 0.
        // Input is not wrapped: 360.001 truncates to 360.0 and still reads bucket 2, but 360.5
        // matches nothing and returns 0.
        degrees = Math.floor(degrees * 100) / 100;
        // Bounds are inclusive on both ends. Ranges stop at .49 and the next one starts at .5; the
        // bearing is cut to two decimals above, so 4.495 reads 4.49. Order matters only for readability, since the
        // ranges do not overlap.
        return (352.5 <= degrees && degrees <= 355.49) ? 0 :
               (355.5 <= degrees && degrees <= 358.49) ? 1 :
               (358.5 <= degrees && degrees <= 360 ||
                0 <= degrees && degrees <= 1.49) ? 2 :
               (1.5 <= degrees && degrees <= 4.49) ? 3 :
               (4.5 <= degrees && degrees <= 7.49) ? 4 :
               (7.5 <= degrees && degrees <= 10.49) ? 5 :
               (10.5 <= degrees && degrees <= 13.49) ? 6 :
               (13.5 <= degrees && degrees <= 16.49) ? 7 :
               (16.5 <= degrees && degrees <= 19.49) ? 8 :
               (19.5 <= degrees && degrees <= 22.49) ? 9 :
               (22.5 <= degrees && degrees <= 25.49) ? 10 :
               (25.5 <= degrees && degrees <= 28.49) ? 11 :
               (28.5 <= degrees && degrees <= 31.49) ? 12 :
               (31.5 <= degrees && degrees <= 34.49) ? 13 :
               (34.5 <= degrees && degrees <= 37.49) ? 14 :
               (37.5 <= degrees && degrees <= 40.49) ? 15 :
               (40.5 <= degrees && degrees <= 43.49) ? 16 :
               (43.5 <= degrees && degrees <= 46.49) ? 17 :
               (46.5 <= degrees && degrees <= 49.49) ? 18 :
               (49.5 <= degrees && degrees <= 52.49) ? 19 :
               (52.5 <= degrees && degrees <= 55.49) ? 20 :
               (55.5 <= degrees && degrees <= 58.49) ? 21 :
               (58.5 <= degrees && degrees <= 61.49) ? 22 :
               (61.5 <= degrees && degrees <= 64.49) ? 23 :
               (64.5 <= degrees && degrees <= 67.49) ? 24 :
               (67.5 <= degrees && degrees <= 70.49) ? 25 :
               (70.5 <= degrees && degrees <= 73.49) ? 26 :
               (73.5 <= degrees && degrees <= 76.49) ? 27 :
               (76.5 <= degrees && degrees <= 79.49) ? 28 :
               (79.5 <= degrees && degrees <= 82.49) ? 29 :
               (82.5 <= degrees && degrees <= 85.49) ? 30 :
               (85.5 <= degrees && degrees <= 88.49) ? 31 :
               (88.5 <= degrees && degrees <= 91.49) ? 32 :
               (91.5 <= degrees && degrees <= 94.49) ? 33 :
               (94.5 <= degrees && degrees <= 97.49) ? 34 :
               (97.5 <= degrees && degrees <= 100.49) ? 35 :
               (100.5 <= degrees && degrees <= 103.49) ? 36 :
               (103.5 <= degrees && degrees <= 106.49) ? 37 :
               (106.5 <= degrees && degrees <= 109.49) ? 38 :
               (109.5 <= degrees && degrees <= 112.49) ? 39 :
               (112.5 <= degrees && degrees <= 115.49) ? 40 :
               (115.5 <= degrees && degrees <= 118.49) ? 41 :
               (118.5 <= degrees && degrees <= 121.49) ? 42 :
               (121.5 <= degrees && degrees <= 124.49) ? 43 :
               (124.5 <= degrees && degrees <= 127.49) ? 44 :
               (127.5 <= degrees && degrees <= 130.49) ? 45 :
               (130.5 <= degrees && degrees <= 133.49) ? 46 :
               (133.5 <= degrees && degrees <= 136.49) ? 47 :
               (136.5 <= degrees && degrees <= 139.49) ? 48 :
               (139.5 <= degrees && degrees <= 142.49) ? 49 :
               (142.5 <= degrees && degrees <= 145.49) ? 50 :
               (145.5 <= degrees && degrees <= 148.49) ? 51 :
               (148.5 <= degrees && degrees <= 151.49) ? 52 :
               (151.5 <= degrees && degrees <= 154.49) ? 53 :
               (154.5 <= degrees && degrees <= 157.49) ? 54 :
               (157.5 <= degrees && degrees <= 160.49) ? 55 :
               (160.5 <= degrees && degrees <= 163.49) ? 56 :
               (163.5 <= degrees && degrees <= 166.49) ? 57 :
               (166.5 <= degrees && degrees <= 169.49) ? 58 :
               (169.5 <= degrees && degrees <= 172.49) ? 59 :
               (172.5 <= degrees && degrees <= 175.49) ? 60 :
               (175.5 <= degrees && degrees <= 178.49) ? 61 :
               (178.5 <= degrees && degrees <= 181.49) ? 62 :
               (181.5 <= degrees && degrees <= 184.49) ? 63 :
               (184.5 <= degrees && degrees <= 187.49) ? 64 :
               (187.5 <= degrees && degrees <= 190.49) ? 65 :
               (190.5 <= degrees && degrees <= 193.49) ? 66 :
               (193.5 <= degrees && degrees <= 196.49) ? 67 :
               (196.5 <= degrees && degrees <= 199.49) ? 68 :
               (199.5 <= degrees && degrees <= 202.49) ? 69 :
               (202.5 <= degrees && degrees <= 205.49) ? 70 :
               (205.5 <= degrees && degrees <= 208.49) ? 71 :
               (208.5 <= degrees && degrees <= 211.49) ? 72 :
               (211.5 <= degrees && degrees <= 214.49) ? 73 :
               (214.5 <= degrees && degrees <= 217.49) ? 74 :
               (217.5 <= degrees && degrees <= 220.49) ? 75 :
               (220.5 <= degrees && degrees <= 223.49) ? 76 :
               (223.5 <= degrees && degrees <= 226.49) ? 77 :
               (226.5 <= degrees && degrees <= 229.49) ? 78 :
               (229.5 <= degrees && degrees <= 232.49) ? 79 :
               (232.5 <= degrees && degrees <= 235.49) ? 80 :
               (235.5 <= degrees && degrees <= 238.49) ? 81 :
               (238.5 <= degrees && degrees <= 241.49) ? 82 :
               (241.5 <= degrees && degrees <= 244.49) ? 83 :
               (244.5 <= degrees && degrees <= 247.49) ? 84 :
               (247.5 <= degrees && degrees <= 250.49) ? 85 :
               (250.5 <= degrees && degrees <= 253.49) ? 86 :
               (253.5 <= degrees && degrees <= 256.49) ? 87 :
               (256.5 <= degrees && degrees <= 259.49) ? 88 :
               (259.5 <= degrees && degrees <= 262.49) ? 89 :
               (262.5 <= degrees && degrees <= 265.49) ? 90 :
               (265.5 <= degrees && degrees <= 268.49) ? 91 :
               (268.5 <= degrees && degrees <= 271.49) ? 92 :
               (271.5 <= degrees && degrees <= 274.49) ? 93 :
               (274.5 <= degrees && degrees <= 277.49) ? 94 :
               (277.5 <= degrees && degrees <= 280.49) ? 95 :
               (280.5 <= degrees && degrees <= 283.49) ? 96 :
               (283.5 <= degrees && degrees <= 286.49) ? 97 :
               (286.5 <= degrees && degrees <= 289.49) ? 98 :
               (289.5 <= degrees && degrees <= 292.49) ? 99 :
               (292.5 <= degrees && degrees <= 295.49) ? 100 :
               (295.5 <= degrees && degrees <= 298.49) ? 101 :
               (298.5 <= degrees && degrees <= 301.49) ? 102 :
               (301.5 <= degrees && degrees <= 304.49) ? 103 :
               (304.5 <= degrees && degrees <= 307.49) ? 104 :
               (307.5 <= degrees && degrees <= 310.49) ? 105 :
               (310.5 <= degrees && degrees <= 313.49) ? 106 :
               (313.5 <= degrees && degrees <= 316.49) ? 107 :
               (316.5 <= degrees && degrees <= 319.49) ? 108 :
               (319.5 <= degrees && degrees <= 322.49) ? 109 :
               (322.5 <= degrees && degrees <= 325.49) ? 110 :
               (325.5 <= degrees && degrees <= 328.49) ? 111 :
               (328.5 <= degrees && degrees <= 331.49) ? 112 :
               (331.5 <= degrees && degrees <= 334.49) ? 113 :
               (334.5 <= degrees && degrees <= 337.49) ? 114 :
               (337.5 <= degrees && degrees <= 340.49) ? 115 :
               (340.5 <= degrees && degrees <= 343.49) ? 116 :
               (343.5 <= degrees && degrees <= 346.49) ? 117 :
               (346.5 <= degrees && degrees <= 349.49) ? 118 :
               (349.5 <= degrees && degrees <= 352.49) ? 119 :
               0;
    }
}
