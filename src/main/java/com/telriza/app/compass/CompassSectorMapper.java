/*
 * Maps a heading in degrees to a sector index on two scales. toFineSector splits 0..360 into 384
 * closed ranges of 0.9375 degrees and returns the index of the first range that holds the angle.
 * toCoarseSector first cuts the angle down to two decimals, then places it in one of 120 ranges of
 * 3 degrees. In that scale index 2 wraps across north, so index 0 begins at 352.5. The two methods
 * share no state and neither calls the other, so they can be called in any order. Both check their
 * ranges from top to bottom and return 0 when no range matches.
 */
package com.telriza.app.compass;

/**
 * 罗盘方位分区映射。
 *
 * <p>细分区按 0.9375° 刻度划分，粗分区按 3° 刻度划分。
 * 不落入任何区间的角度返回 0。
 */
public final class CompassSectorMapper {

    /**
     * Both mapping methods are static and the class has no instance fields, so this shared
     * instance carries no state and is not needed to call them. It is the only instance built
     * through the private constructor.
     */
    public static final CompassSectorMapper INSTANCE = new CompassSectorMapper();

    /**
     * 角度转细分区索引。
     *
     * <p>0.9375° 刻度，索引 0-383。
     *
     * @param angleDegree 航向角 0-360
     * @return 分区索引 0-383
     */
    public static int toFineSector(final float angleDegree) {
        // Widening the float to double is exact. Every bound below is a whole multiple of 1/16,
        // since 0.9375 is 15/16, so each comparison tests the exact input against the exact bound
        // with no rounding on either side.
        final double a = angleDegree;
        // Neighbouring ranges are closed at both ends and share their bound, and the checks run in
        // order, so a value exactly on a bound takes the lower index. For example, 0.9375 matches
        // here and gives 0, while 1.0 first matches on the next line and gives 1. Both 0.0 and
        // -0.0 pass this check, because -0.0 compares equal to 0.0. For any angle above 0 up to
        // 360 the chain works out to ceil(a / 0.9375) - 1. For 100.0: 100 / 0.9375 = 106.67,
        // rounded up to 107, minus 1 gives 106.
        if (0.0 <= a && a <= 0.9375) return 0;
        if (0.9375 <= a && a <= 1.875) return 1;
        if (1.875 <= a && a <= 2.8125) return 2;
        if (2.8125 <= a && a <= 3.75) return 3;
        if (3.75 <= a && a <= 4.6875) return 4;
        if (4.6875 <= a && a <= 5.625) return 5;
        if (5.625 <= a && a <= 6.5625) return 6;
        if (6.5625 <= a && a <= 7.5) return 7;
        if (7.5 <= a && a <= 8.4375) return 8;
        if (8.4375 <= a && a <= 9.375) return 9;
        if (9.375 <= a && a <= 10.3125) return 10;
        if (10.3125 <= a && a <= 11.25) return 11;
        if (11.25 <= a && a <= 12.1875) return 12;
        if (12.1875 <= a && a <= 13.125) return 13;
        if (13.125 <= a && a <= 14.0625) return 14;
        if (14.0625 <= a && a <= 15.0) return 15;
        if (15.0 <= a && a <= 15.9375) return 16;
        if (15.9375 <= a && a <= 16.875) return 17;
        if (16.875 <= a && a <= 17.8125) return 18;
        if (17.8125 <= a && a <= 18.75) return 19;
        if (18.75 <= a && a <= 19.6875) return 20;
        if (19.6875 <= a && a <= 20.625) return 21;
        if (20.625 <= a && a <= 21.5625) return 22;
        if (21.5625 <= a && a <= 22.5) return 23;
        if (22.5 <= a && a <= 23.4375) return 24;
        if (23.4375 <= a && a <= 24.375) return 25;
        if (24.375 <= a && a <= 25.3125) return 26;
        if (25.3125 <= a && a <= 26.25) return 27;
        if (26.25 <= a && a <= 27.1875) return 28;
        if (27.1875 <= a && a <= 28.125) return 29;
        if (28.125 <= a && a <= 29.0625) return 30;
        // Thirty-two steps of 0.9375 make exactly 30 degrees, so index 31 ends on 30.0 and an
        // input of exactly 30.0 returns 31 here. Index 32 on the next line only ever sees values
        // above 30.0. The same pattern repeats at every multiple of 30 degrees.
        if (29.0625 <= a && a <= 30.0) return 31;
        if (30.0 <= a && a <= 30.9375) return 32;
        if (30.9375 <= a && a <= 31.875) return 33;
        if (31.875 <= a && a <= 32.8125) return 34;
        if (32.8125 <= a && a <= 33.75) return 35;
        if (33.75 <= a && a <= 34.6875) return 36;
        if (34.6875 <= a && a <= 35.625) return 37;
        if (35.625 <= a && a <= 36.5625) return 38;
        if (36.5625 <= a && a <= 37.5) return 39;
        if (37.5 <= a && a <= 38.4375) return 40;
        if (38.4375 <= a && a <= 39.375) return 41;
        if (39.375 <= a && a <= 40.3125) return 42;
        if (40.3125 <= a && a <= 41.25) return 43;
        if (41.25 <= a && a <= 42.1875) return 44;
        if (42.1875 <= a && a <= 43.125) return 45;
        if (43.125 <= a && a <= 44.0625) return 46;
        if (44.0625 <= a && a <= 45.0) return 47;
        if (45.0 <= a && a <= 45.9375) return 48;
        if (45.9375 <= a && a <= 46.875) return 49;
        if (46.875 <= a && a <= 47.8125) return 50;
        if (47.8125 <= a && a <= 48.75) return 51;
        if (48.75 <= a && a <= 49.6875) return 52;
        if (49.6875 <= a && a <= 50.625) return 53;
        if (50.625 <= a && a <= 51.5625) return 54;
        if (51.5625 <= a && a <= 52.5) return 55;
        if (52.5 <= a && a <= 53.4375) return 56;
        if (53.4375 <= a && a <= 54.375) return 57;
        if (54.375 <= a && a <= 55.3125) return 58;
        if (55.3125 <= a && a <= 56.25) return 59;
        if (56.25 <= a && a <= 57.1875) return 60;
        if (57.1875 <= a && a <= 58.125) return 61;
        if (58.125 <= a && a <= 59.0625) return 62;
        if (59.0625 <= a && a <= 60.0) return 63;
        if (60.0 <= a && a <= 60.9375) return 64;
        if (60.9375 <= a && a <= 61.875) return 65;
        if (61.875 <= a && a <= 62.8125) return 66;
        if (62.8125 <= a && a <= 63.75) return 67;
        if (63.75 <= a && a <= 64.6875) return 68;
        if (64.6875 <= a && a <= 65.625) return 69;
        if (65.625 <= a && a <= 66.5625) return 70;
        if (66.5625 <= a && a <= 67.5) return 71;
        if (67.5 <= a && a <= 68.4375) return 72;
        if (68.4375 <= a && a <= 69.375) return 73;
        if (69.375 <= a && a <= 70.3125) return 74;
        if (70.3125 <= a && a <= 71.25) return 75;
        if (71.25 <= a && a <= 72.1875) return 76;
        if (72.1875 <= a && a <= 73.125) return 77;
        if (73.125 <= a && a <= 74.0625) return 78;
        if (74.0625 <= a && a <= 75.0) return 79;
        if (75.0 <= a && a <= 75.9375) return 80;
        if (75.9375 <= a && a <= 76.875) return 81;
        if (76.875 <= a && a <= 77.8125) return 82;
        if (77.8125 <= a && a <= 78.75) return 83;
        if (78.75 <= a && a <= 79.6875) return 84;
        if (79.6875 <= a && a <= 80.625) return 85;
        if (80.625 <= a && a <= 81.5625) return 86;
        if (81.5625 <= a && a <= 82.5) return 87;
        if (82.5 <= a && a <= 83.4375) return 88;
        if (83.4375 <= a && a <= 84.375) return 89;
        if (84.375 <= a && a <= 85.3125) return 90;
        if (85.3125 <= a && a <= 86.25) return 91;
        if (86.25 <= a && a <= 87.1875) return 92;
        if (87.1875 <= a && a <= 88.125) return 93;
        if (88.125 <= a && a <= 89.0625) return 94;
        if (89.0625 <= a && a <= 90.0) return 95;
        // 90 / 0.9375 = 96, yet a heading of exactly 90.0 has already returned 95 on the line
        // above. This check first catches values just above 90.0; for example, 90.5 gives 96.
        if (90.0 <= a && a <= 90.9375) return 96;
        if (90.9375 <= a && a <= 91.875) return 97;
        if (91.875 <= a && a <= 92.8125) return 98;
        if (92.8125 <= a && a <= 93.75) return 99;
        if (93.75 <= a && a <= 94.6875) return 100;
        if (94.6875 <= a && a <= 95.625) return 101;
        if (95.625 <= a && a <= 96.5625) return 102;
        if (96.5625 <= a && a <= 97.5) return 103;
        if (97.5 <= a && a <= 98.4375) return 104;
        if (98.4375 <= a && a <= 99.375) return 105;
        if (99.375 <= a && a <= 100.3125) return 106;
        if (100.3125 <= a && a <= 101.25) return 107;
        if (101.25 <= a && a <= 102.1875) return 108;
        if (102.1875 <= a && a <= 103.125) return 109;
        if (103.125 <= a && a <= 104.0625) return 110;
        if (104.0625 <= a && a <= 105.0) return 111;
        if (105.0 <= a && a <= 105.9375) return 112;
        if (105.9375 <= a && a <= 106.875) return 113;
        if (106.875 <= a && a <= 107.8125) return 114;
        if (107.8125 <= a && a <= 108.75) return 115;
        if (108.75 <= a && a <= 109.6875) return 116;
        if (109.6875 <= a && a <= 110.625) return 117;
        if (110.625 <= a && a <= 111.5625) return 118;
        if (111.5625 <= a && a <= 112.5) return 119;
        if (112.5 <= a && a <= 113.4375) return 120;
        if (113.4375 <= a && a <= 114.375) return 121;
        if (114.375 <= a && a <= 115.3125) return 122;
        if (115.3125 <= a && a <= 116.25) return 123;
        if (116.25 <= a && a <= 117.1875) return 124;
        if (117.1875 <= a && a <= 118.125) return 125;
        if (118.125 <= a && a <= 119.0625) return 126;
        if (119.0625 <= a && a <= 120.0) return 127;
        if (120.0 <= a && a <= 120.9375) return 128;
        if (120.9375 <= a && a <= 121.875) return 129;
        if (121.875 <= a && a <= 122.8125) return 130;
        if (122.8125 <= a && a <= 123.75) return 131;
        if (123.75 <= a && a <= 124.6875) return 132;
        if (124.6875 <= a && a <= 125.625) return 133;
        if (125.625 <= a && a <= 126.5625) return 134;
        if (126.5625 <= a && a <= 127.5) return 135;
        if (127.5 <= a && a <= 128.4375) return 136;
        if (128.4375 <= a && a <= 129.375) return 137;
        if (129.375 <= a && a <= 130.3125) return 138;
        if (130.3125 <= a && a <= 131.25) return 139;
        if (131.25 <= a && a <= 132.1875) return 140;
        if (132.1875 <= a && a <= 133.125) return 141;
        if (133.125 <= a && a <= 134.0625) return 142;
        if (134.0625 <= a && a <= 135.0) return 143;
        if (135.0 <= a && a <= 135.9375) return 144;
        if (135.9375 <= a && a <= 136.875) return 145;
        if (136.875 <= a && a <= 137.8125) return 146;
        if (137.8125 <= a && a <= 138.75) return 147;
        if (138.75 <= a && a <= 139.6875) return 148;
        if (139.6875 <= a && a <= 140.625) return 149;
        if (140.625 <= a && a <= 141.5625) return 150;
        if (141.5625 <= a && a <= 142.5) return 151;
        if (142.5 <= a && a <= 143.4375) return 152;
        if (143.4375 <= a && a <= 144.375) return 153;
        if (144.375 <= a && a <= 145.3125) return 154;
        if (145.3125 <= a && a <= 146.25) return 155;
        if (146.25 <= a && a <= 147.1875) return 156;
        if (147.1875 <= a && a <= 148.125) return 157;
        if (148.125 <= a && a <= 149.0625) return 158;
        if (149.0625 <= a && a <= 150.0) return 159;
        if (150.0 <= a && a <= 150.9375) return 160;
        if (150.9375 <= a && a <= 151.875) return 161;
        if (151.875 <= a && a <= 152.8125) return 162;
        if (152.8125 <= a && a <= 153.75) return 163;
        if (153.75 <= a && a <= 154.6875) return 164;
        if (154.6875 <= a && a <= 155.625) return 165;
        if (155.625 <= a && a <= 156.5625) return 166;
        if (156.5625 <= a && a <= 157.5) return 167;
        if (157.5 <= a && a <= 158.4375) return 168;
        if (158.4375 <= a && a <= 159.375) return 169;
        if (159.375 <= a && a <= 160.3125) return 170;
        if (160.3125 <= a && a <= 161.25) return 171;
        if (161.25 <= a && a <= 162.1875) return 172;
        if (162.1875 <= a && a <= 163.125) return 173;
        if (163.125 <= a && a <= 164.0625) return 174;
        if (164.0625 <= a && a <= 165.0) return 175;
        if (165.0 <= a && a <= 165.9375) return 176;
        if (165.9375 <= a && a <= 166.875) return 177;
        if (166.875 <= a && a <= 167.8125) return 178;
        if (167.8125 <= a && a <= 168.75) return 179;
        if (168.75 <= a && a <= 169.6875) return 180;
        if (169.6875 <= a && a <= 170.625) return 181;
        if (170.625 <= a && a <= 171.5625) return 182;
        if (171.5625 <= a && a <= 172.5) return 183;
        if (172.5 <= a && a <= 173.4375) return 184;
        if (173.4375 <= a && a <= 174.375) return 185;
        if (174.375 <= a && a <= 175.3125) return 186;
        if (175.3125 <= a && a <= 176.25) return 187;
        if (176.25 <= a && a <= 177.1875) return 188;
        if (177.1875 <= a && a <= 178.125) return 189;
        if (178.125 <= a && a <= 179.0625) return 190;
        if (179.0625 <= a && a <= 180.0) return 191;
        // The half turn lines up with index 192 (180 / 0.9375), but 180.0 itself returned 191 one
        // line earlier, by the same shared-bound rule. Values above 180.0, such as 180.5, give 192
        // here.
        if (180.0 <= a && a <= 180.9375) return 192;
        if (180.9375 <= a && a <= 181.875) return 193;
        if (181.875 <= a && a <= 182.8125) return 194;
        if (182.8125 <= a && a <= 183.75) return 195;
        if (183.75 <= a && a <= 184.6875) return 196;
        if (184.6875 <= a && a <= 185.625) return 197;
        if (185.625 <= a && a <= 186.5625) return 198;
        if (186.5625 <= a && a <= 187.5) return 199;
        if (187.5 <= a && a <= 188.4375) return 200;
        if (188.4375 <= a && a <= 189.375) return 201;
        if (189.375 <= a && a <= 190.3125) return 202;
        if (190.3125 <= a && a <= 191.25) return 203;
        if (191.25 <= a && a <= 192.1875) return 204;
        if (192.1875 <= a && a <= 193.125) return 205;
        if (193.125 <= a && a <= 194.0625) return 206;
        if (194.0625 <= a && a <= 195.0) return 207;
        if (195.0 <= a && a <= 195.9375) return 208;
        if (195.9375 <= a && a <= 196.875) return 209;
        if (196.875 <= a && a <= 197.8125) return 210;
        if (197.8125 <= a && a <= 198.75) return 211;
        if (198.75 <= a && a <= 199.6875) return 212;
        if (199.6875 <= a && a <= 200.625) return 213;
        if (200.625 <= a && a <= 201.5625) return 214;
        if (201.5625 <= a && a <= 202.5) return 215;
        if (202.5 <= a && a <= 203.4375) return 216;
        if (203.4375 <= a && a <= 204.375) return 217;
        if (204.375 <= a && a <= 205.3125) return 218;
        if (205.3125 <= a && a <= 206.25) return 219;
        if (206.25 <= a && a <= 207.1875) return 220;
        if (207.1875 <= a && a <= 208.125) return 221;
        if (208.125 <= a && a <= 209.0625) return 222;
        if (209.0625 <= a && a <= 210.0) return 223;
        if (210.0 <= a && a <= 210.9375) return 224;
        if (210.9375 <= a && a <= 211.875) return 225;
        if (211.875 <= a && a <= 212.8125) return 226;
        if (212.8125 <= a && a <= 213.75) return 227;
        if (213.75 <= a && a <= 214.6875) return 228;
        if (214.6875 <= a && a <= 215.625) return 229;
        if (215.625 <= a && a <= 216.5625) return 230;
        if (216.5625 <= a && a <= 217.5) return 231;
        if (217.5 <= a && a <= 218.4375) return 232;
        if (218.4375 <= a && a <= 219.375) return 233;
        if (219.375 <= a && a <= 220.3125) return 234;
        if (220.3125 <= a && a <= 221.25) return 235;
        if (221.25 <= a && a <= 222.1875) return 236;
        if (222.1875 <= a && a <= 223.125) return 237;
        if (223.125 <= a && a <= 224.0625) return 238;
        if (224.0625 <= a && a <= 225.0) return 239;
        if (225.0 <= a && a <= 225.9375) return 240;
        if (225.9375 <= a && a <= 226.875) return 241;
        if (226.875 <= a && a <= 227.8125) return 242;
        if (227.8125 <= a && a <= 228.75) return 243;
        if (228.75 <= a && a <= 229.6875) return 244;
        if (229.6875 <= a && a <= 230.625) return 245;
        if (230.625 <= a && a <= 231.5625) return 246;
        if (231.5625 <= a && a <= 232.5) return 247;
        if (232.5 <= a && a <= 233.4375) return 248;
        if (233.4375 <= a && a <= 234.375) return 249;
        if (234.375 <= a && a <= 235.3125) return 250;
        if (235.3125 <= a && a <= 236.25) return 251;
        if (236.25 <= a && a <= 237.1875) return 252;
        if (237.1875 <= a && a <= 238.125) return 253;
        if (238.125 <= a && a <= 239.0625) return 254;
        if (239.0625 <= a && a <= 240.0) return 255;
        if (240.0 <= a && a <= 240.9375) return 256;
        if (240.9375 <= a && a <= 241.875) return 257;
        if (241.875 <= a && a <= 242.8125) return 258;
        if (242.8125 <= a && a <= 243.75) return 259;
        if (243.75 <= a && a <= 244.6875) return 260;
        if (244.6875 <= a && a <= 245.625) return 261;
        if (245.625 <= a && a <= 246.5625) return 262;
        if (246.5625 <= a && a <= 247.5) return 263;
        if (247.5 <= a && a <= 248.4375) return 264;
        if (248.4375 <= a && a <= 249.375) return 265;
        if (249.375 <= a && a <= 250.3125) return 266;
        if (250.3125 <= a && a <= 251.25) return 267;
        if (251.25 <= a && a <= 252.1875) return 268;
        if (252.1875 <= a && a <= 253.125) return 269;
        if (253.125 <= a && a <= 254.0625) return 270;
        if (254.0625 <= a && a <= 255.0) return 271;
        if (255.0 <= a && a <= 255.9375) return 272;
        if (255.9375 <= a && a <= 256.875) return 273;
        if (256.875 <= a && a <= 257.8125) return 274;
        if (257.8125 <= a && a <= 258.75) return 275;
        if (258.75 <= a && a <= 259.6875) return 276;
        if (259.6875 <= a && a <= 260.625) return 277;
        if (260.625 <= a && a <= 261.5625) return 278;
        if (261.5625 <= a && a <= 262.5) return 279;
        if (262.5 <= a && a <= 263.4375) return 280;
        if (263.4375 <= a && a <= 264.375) return 281;
        if (264.375 <= a && a <= 265.3125) return 282;
        if (265.3125 <= a && a <= 266.25) return 283;
        if (266.25 <= a && a <= 267.1875) return 284;
        if (267.1875 <= a && a <= 268.125) return 285;
        if (268.125 <= a && a <= 269.0625) return 286;
        if (269.0625 <= a && a <= 270.0) return 287;
        // Index 288 starts at 270.0, which is 288 × 0.9375. An input of exactly 270.0 already
        // returned 287, while 270.9375 stops here as 288 rather than going on to 289.
        if (270.0 <= a && a <= 270.9375) return 288;
        if (270.9375 <= a && a <= 271.875) return 289;
        if (271.875 <= a && a <= 272.8125) return 290;
        if (272.8125 <= a && a <= 273.75) return 291;
        if (273.75 <= a && a <= 274.6875) return 292;
        if (274.6875 <= a && a <= 275.625) return 293;
        if (275.625 <= a && a <= 276.5625) return 294;
        if (276.5625 <= a && a <= 277.5) return 295;
        if (277.5 <= a && a <= 278.4375) return 296;
        if (278.4375 <= a && a <= 279.375) return 297;
        if (279.375 <= a && a <= 280.3125) return 298;
        if (280.3125 <= a && a <= 281.25) return 299;
        if (281.25 <= a && a <= 282.1875) return 300;
        if (282.1875 <= a && a <= 283.125) return 301;
        if (283.125 <= a && a <= 284.0625) return 302;
        if (284.0625 <= a && a <= 285.0) return 303;
        if (285.0 <= a && a <= 285.9375) return 304;
        if (285.9375 <= a && a <= 286.875) return 305;
        if (286.875 <= a && a <= 287.8125) return 306;
        if (287.8125 <= a && a <= 288.75) return 307;
        if (288.75 <= a && a <= 289.6875) return 308;
        if (289.6875 <= a && a <= 290.625) return 309;
        if (290.625 <= a && a <= 291.5625) return 310;
        if (291.5625 <= a && a <= 292.5) return 311;
        if (292.5 <= a && a <= 293.4375) return 312;
        if (293.4375 <= a && a <= 294.375) return 313;
        if (294.375 <= a && a <= 295.3125) return 314;
        if (295.3125 <= a && a <= 296.25) return 315;
        if (296.25 <= a && a <= 297.1875) return 316;
        if (297.1875 <= a && a <= 298.125) return 317;
        if (298.125 <= a && a <= 299.0625) return 318;
        if (299.0625 <= a && a <= 300.0) return 319;
        if (300.0 <= a && a <= 300.9375) return 320;
        if (300.9375 <= a && a <= 301.875) return 321;
        if (301.875 <= a && a <= 302.8125) return 322;
        if (302.8125 <= a && a <= 303.75) return 323;
        if (303.75 <= a && a <= 304.6875) return 324;
        if (304.6875 <= a && a <= 305.625) return 325;
        if (305.625 <= a && a <= 306.5625) return 326;
        if (306.5625 <= a && a <= 307.5) return 327;
        if (307.5 <= a && a <= 308.4375) return 328;
        if (308.4375 <= a && a <= 309.375) return 329;
        if (309.375 <= a && a <= 310.3125) return 330;
        if (310.3125 <= a && a <= 311.25) return 331;
        if (311.25 <= a && a <= 312.1875) return 332;
        if (312.1875 <= a && a <= 313.125) return 333;
        if (313.125 <= a && a <= 314.0625) return 334;
        if (314.0625 <= a && a <= 315.0) return 335;
        if (315.0 <= a && a <= 315.9375) return 336;
        if (315.9375 <= a && a <= 316.875) return 337;
        if (316.875 <= a && a <= 317.8125) return 338;
        if (317.8125 <= a && a <= 318.75) return 339;
        if (318.75 <= a && a <= 319.6875) return 340;
        if (319.6875 <= a && a <= 320.625) return 341;
        if (320.625 <= a && a <= 321.5625) return 342;
        if (321.5625 <= a && a <= 322.5) return 343;
        if (322.5 <= a && a <= 323.4375) return 344;
        if (323.4375 <= a && a <= 324.375) return 345;
        if (324.375 <= a && a <= 325.3125) return 346;
        if (325.3125 <= a && a <= 326.25) return 347;
        if (326.25 <= a && a <= 327.1875) return 348;
        if (327.1875 <= a && a <= 328.125) return 349;
        if (328.125 <= a && a <= 329.0625) return 350;
        if (329.0625 <= a && a <= 330.0) return 351;
        if (330.0 <= a && a <= 330.9375) return 352;
        if (330.9375 <= a && a <= 331.875) return 353;
        if (331.875 <= a && a <= 332.8125) return 354;
        if (332.8125 <= a && a <= 333.75) return 355;
        if (333.75 <= a && a <= 334.6875) return 356;
        if (334.6875 <= a && a <= 335.625) return 357;
        if (335.625 <= a && a <= 336.5625) return 358;
        if (336.5625 <= a && a <= 337.5) return 359;
        if (337.5 <= a && a <= 338.4375) return 360;
        if (338.4375 <= a && a <= 339.375) return 361;
        if (339.375 <= a && a <= 340.3125) return 362;
        if (340.3125 <= a && a <= 341.25) return 363;
        if (341.25 <= a && a <= 342.1875) return 364;
        if (342.1875 <= a && a <= 343.125) return 365;
        if (343.125 <= a && a <= 344.0625) return 366;
        if (344.0625 <= a && a <= 345.0) return 367;
        if (345.0 <= a && a <= 345.9375) return 368;
        if (345.9375 <= a && a <= 346.875) return 369;
        if (346.875 <= a && a <= 347.8125) return 370;
        if (347.8125 <= a && a <= 348.75) return 371;
        if (348.75 <= a && a <= 349.6875) return 372;
        if (349.6875 <= a && a <= 350.625) return 373;
        if (350.625 <= a && a <= 351.5625) return 374;
        if (351.5625 <= a && a <= 352.5) return 375;
        if (352.5 <= a && a <= 353.4375) return 376;
        if (353.4375 <= a && a <= 354.375) return 377;
        if (354.375 <= a && a <= 355.3125) return 378;
        if (355.3125 <= a && a <= 356.25) return 379;
        if (356.25 <= a && a <= 357.1875) return 380;
        if (357.1875 <= a && a <= 358.125) return 381;
        if (358.125 <= a && a <= 359.0625) return 382;
        // The last range includes 360.0 itself, so a full turn gives 383 while 0.0 gives 0; the
        // two headings do not share an index. The search is linear: an angle near 359.5 fails 383
        // checks before it matches here.
        if (359.0625 <= a && a <= 360.0) return 383;
        // Reached only when no range holds the value. That happens for negative angles such as
        // -0.5, for angles above 360.0 such as 365.0, and for NaN, where every comparison is
        // false. The result 0 is the same index that a real angle in 0.0..0.9375 gets, so the
        // index alone does not tell the two cases apart.
        return 0;
    }

    /**
     * 角度转粗分区索引。
     *
     * <p>3° 刻度，索引 0-119，从 352.5° 起算。
     *
     * @param angleDegree 航向角 0-360
     * @return 分区索引 0-119
     */
    public static int toCoarseSector(final float angleDegree) {
        // Unlike the fine mapper, these ranges are written with gaps. Each upper bound ends at .49
        // and the next range starts at .5. The angle is first cut down to two decimals, so any
        // value between x.49 and x.5 is treated as x.49 and stays in the lower range, as the
        // formula below gives.
        final double a = Math.floor(angleDegree * 100.0) / 100.0;
        // Index 0 covers 352.5..355.49 after the cut. 354.75 gives 0, and so does 355.499, because
        // the cut turns it into 355.49. The cut value is a whole number of hundredths divided by
        // 100, which rounds to the same double as the two-decimal literal. So a value that ends up
        // as 355.49 compares equal to the bound and is not lost in a gap.
        if (352.5 <= a && a <= 355.49) return 0;
        // Index 1 covers 355.5..358.49. 357.0 gives 1, and 358.495 is cut to 358.49 and still
        // gives 1.
        if (355.5 <= a && a <= 358.49) return 1;
        // The && binds tighter than ||, so this line reads as two ranges joined: 358.5..360.0 or
        // 0.0..1.49. Index 2 is the sector that straddles north, so 359.0, 360.0, 0.0 and 1.25 all
        // give 2. An input just above 360, such as 360.004, is cut to 360.0 and also gives 2.
        if (358.5 <= a && a <= 360.0 || 0.0 <= a && a <= 1.49) return 2;
        // A value strictly between two ranges, such as 1.495 (above 1.49 and below 1.5), is cut
        // to 1.49 above and so gives 2.
        if (1.5 <= a && a <= 4.49) return 3;
        // 4.5 starts index 4, while an input of 4.499 is cut to 4.49 and returns 3 from the line
        // above. A float such as 4.49 is not stored exactly. If it sits slightly below 4.49, the
        // cut yields 4.48, which lies in the same range.
        if (4.5 <= a && a <= 7.49) return 4;
        // From 1.5 up to 352.49 each range is 3 wide and the index climbs by one per range, so
        // index = floor((a - 1.5) / 3) + 3. For 10.0: (10.0 - 1.5) / 3 = 2.83, floored to 2, plus
        // 3 gives 5, which matches this range.
        if (7.5 <= a && a <= 10.49) return 5;
        if (10.5 <= a && a <= 13.49) return 6;
        if (13.5 <= a && a <= 16.49) return 7;
        if (16.5 <= a && a <= 19.49) return 8;
        if (19.5 <= a && a <= 22.49) return 9;
        if (22.5 <= a && a <= 25.49) return 10;
        if (25.5 <= a && a <= 28.49) return 11;
        if (28.5 <= a && a <= 31.49) return 12;
        if (31.5 <= a && a <= 34.49) return 13;
        if (34.5 <= a && a <= 37.49) return 14;
        if (37.5 <= a && a <= 40.49) return 15;
        if (40.5 <= a && a <= 43.49) return 16;
        if (43.5 <= a && a <= 46.49) return 17;
        if (46.5 <= a && a <= 49.49) return 18;
        if (49.5 <= a && a <= 52.49) return 19;
        if (52.5 <= a && a <= 55.49) return 20;
        if (55.5 <= a && a <= 58.49) return 21;
        if (58.5 <= a && a <= 61.49) return 22;
        if (61.5 <= a && a <= 64.49) return 23;
        if (64.5 <= a && a <= 67.49) return 24;
        if (67.5 <= a && a <= 70.49) return 25;
        if (70.5 <= a && a <= 73.49) return 26;
        if (73.5 <= a && a <= 76.49) return 27;
        if (76.5 <= a && a <= 79.49) return 28;
        if (79.5 <= a && a <= 82.49) return 29;
        if (82.5 <= a && a <= 85.49) return 30;
        if (85.5 <= a && a <= 88.49) return 31;
        // Range centres fall on whole multiples of 3 degrees. 90.0 sits midway in 88.5..91.49 and
        // gives 32, just as 0.0 sits midway in index 2. Around the full circle the mapping works
        // out to (round(a / 3) + 2) mod 120, with halves rounded up. For 354.0: round(118) + 2 =
        // 120, and 120 mod 120 gives 0.
        if (88.5 <= a && a <= 91.49) return 32;
        if (91.5 <= a && a <= 94.49) return 33;
        if (94.5 <= a && a <= 97.49) return 34;
        if (97.5 <= a && a <= 100.49) return 35;
        if (100.5 <= a && a <= 103.49) return 36;
        if (103.5 <= a && a <= 106.49) return 37;
        if (106.5 <= a && a <= 109.49) return 38;
        if (109.5 <= a && a <= 112.49) return 39;
        if (112.5 <= a && a <= 115.49) return 40;
        if (115.5 <= a && a <= 118.49) return 41;
        if (118.5 <= a && a <= 121.49) return 42;
        if (121.5 <= a && a <= 124.49) return 43;
        if (124.5 <= a && a <= 127.49) return 44;
        if (127.5 <= a && a <= 130.49) return 45;
        if (130.5 <= a && a <= 133.49) return 46;
        if (133.5 <= a && a <= 136.49) return 47;
        if (136.5 <= a && a <= 139.49) return 48;
        if (139.5 <= a && a <= 142.49) return 49;
        if (142.5 <= a && a <= 145.49) return 50;
        if (145.5 <= a && a <= 148.49) return 51;
        if (148.5 <= a && a <= 151.49) return 52;
        if (151.5 <= a && a <= 154.49) return 53;
        if (154.5 <= a && a <= 157.49) return 54;
        if (157.5 <= a && a <= 160.49) return 55;
        if (160.5 <= a && a <= 163.49) return 56;
        if (163.5 <= a && a <= 166.49) return 57;
        if (166.5 <= a && a <= 169.49) return 58;
        if (169.5 <= a && a <= 172.49) return 59;
        if (172.5 <= a && a <= 175.49) return 60;
        if (175.5 <= a && a <= 178.49) return 61;
        // 180.0 sits midway in 178.5..181.49 and gives 62, since round(180 / 3) + 2 = 62.
        if (178.5 <= a && a <= 181.49) return 62;
        if (181.5 <= a && a <= 184.49) return 63;
        if (184.5 <= a && a <= 187.49) return 64;
        if (187.5 <= a && a <= 190.49) return 65;
        if (190.5 <= a && a <= 193.49) return 66;
        if (193.5 <= a && a <= 196.49) return 67;
        if (196.5 <= a && a <= 199.49) return 68;
        if (199.5 <= a && a <= 202.49) return 69;
        if (202.5 <= a && a <= 205.49) return 70;
        if (205.5 <= a && a <= 208.49) return 71;
        if (208.5 <= a && a <= 211.49) return 72;
        // 211.5 is exact in float, so the cut leaves it unchanged and it starts index 73 here. An
        // input of 211.499 is cut to 211.49 and stays at 72 on the line above.
        if (211.5 <= a && a <= 214.49) return 73;
        if (214.5 <= a && a <= 217.49) return 74;
        if (217.5 <= a && a <= 220.49) return 75;
        if (220.5 <= a && a <= 223.49) return 76;
        if (223.5 <= a && a <= 226.49) return 77;
        if (226.5 <= a && a <= 229.49) return 78;
        if (229.5 <= a && a <= 232.49) return 79;
        if (232.5 <= a && a <= 235.49) return 80;
        if (235.5 <= a && a <= 238.49) return 81;
        if (238.5 <= a && a <= 241.49) return 82;
        if (241.5 <= a && a <= 244.49) return 83;
        if (244.5 <= a && a <= 247.49) return 84;
        if (247.5 <= a && a <= 250.49) return 85;
        if (250.5 <= a && a <= 253.49) return 86;
        if (253.5 <= a && a <= 256.49) return 87;
        if (256.5 <= a && a <= 259.49) return 88;
        if (259.5 <= a && a <= 262.49) return 89;
        if (262.5 <= a && a <= 265.49) return 90;
        if (265.5 <= a && a <= 268.49) return 91;
        // 270.0 gives 92 here, since round(270 / 3) + 2 = 92.
        if (268.5 <= a && a <= 271.49) return 92;
        if (271.5 <= a && a <= 274.49) return 93;
        if (274.5 <= a && a <= 277.49) return 94;
        if (277.5 <= a && a <= 280.49) return 95;
        if (280.5 <= a && a <= 283.49) return 96;
        if (283.5 <= a && a <= 286.49) return 97;
        if (286.5 <= a && a <= 289.49) return 98;
        if (289.5 <= a && a <= 292.49) return 99;
        if (292.5 <= a && a <= 295.49) return 100;
        if (295.5 <= a && a <= 298.49) return 101;
        if (298.5 <= a && a <= 301.49) return 102;
        if (301.5 <= a && a <= 304.49) return 103;
        if (304.5 <= a && a <= 307.49) return 104;
        if (307.5 <= a && a <= 310.49) return 105;
        if (310.5 <= a && a <= 313.49) return 106;
        if (313.5 <= a && a <= 316.49) return 107;
        if (316.5 <= a && a <= 319.49) return 108;
        if (319.5 <= a && a <= 322.49) return 109;
        if (322.5 <= a && a <= 325.49) return 110;
        if (325.5 <= a && a <= 328.49) return 111;
        if (328.5 <= a && a <= 331.49) return 112;
        if (331.5 <= a && a <= 334.49) return 113;
        if (334.5 <= a && a <= 337.49) return 114;
        if (337.5 <= a && a <= 340.49) return 115;
        if (340.5 <= a && a <= 343.49) return 116;
        if (343.5 <= a && a <= 346.49) return 117;
        // Index 118 covers 346.5..349.49. 348.0 gives 118, since round(116) + 2 = 118.
        if (346.5 <= a && a <= 349.49) return 118;
        // This last range stops at 352.49, next to the 352.5 start of sector 0. Values in the
        // small gap between them are cut to 352.49 and give 119.
        if (349.5 <= a && a <= 352.49) return 119;
        // This line is reached by negative angles, by angles of 360.01 and above and by
        // NaN. All of them return 0, the same index as a real angle in 352.5..355.49.
        return 0;
    }

    /**
     * Private, so no other class can create an instance with new. INSTANCE is created through this
     * constructor when the class is initialised.
     */
    private CompassSectorMapper() {}
}
