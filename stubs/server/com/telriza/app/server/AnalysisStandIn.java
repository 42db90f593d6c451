/*
 * A plain stand-in, not the back end's engine: the feng-shui analyses (bazhai, xuankong, sanhe, shanfa,
 * shuifa, lailong, sanliao, najia, fuxingshan, xiaosha, tianxihongluan) and the almanac calls (Index/...)
 * are the app server's own engine, which no package serves. Each answer has the shape the app's client
 * parses: the analyses carry `content`, the result as plain JSON (AesDecryptor passes plain JSON on),
 * holding only the values the request names (degrees, year, rotations, rooms, waters) and a note that
 * no analysis was made. The almanac answers compute what a few lines of arithmetic give from the
 * requested date: the day's and the hour's sexagenary pillars (with the hours of that day) and the
 * weekday; every other field (year and month pillars, lunar date, stars, yi/ji, ...) is a stand-in: a
 * dash or absent. The 流年 of tianxihongluan is named by its year number (甲子 = 1984).
 */
package com.telriza.app.server;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.*;

final class AnalysisStandIn {
    static final String NOTE = "替代服务器的占位结果，未做分析";
    static final String STAND = "—";
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final Gson GSON = new Gson();

    private AnalysisStandIn() {}

    /** The analysis result for one endpoint, from the request's own values. */
    static Map<String, Object> analysis(String path, Map<String, String> p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("note", NOTE);
        if (path.contains("bazhai")) {
            m.put("mode", s(p, "mode"));
            m.put("owner", map("year", i(p, "birthYear"), "gender", s(p, "gender")));
            List<Object> rooms = new ArrayList<>();
            p.forEach((k, v) -> { if (k.startsWith("rooms[")) rooms.add(map("key", k.substring(6, k.length() - 1), "gua", v)); });
            m.put("roomAnalysis", rooms);
            m.put("compatibility", map("text", NOTE + "（坐 " + s(p, "sittingDegree") + "°）"));
        } else if (path.contains("xuankong")) {
            m.put("flyingDirectionStrategy", s(p, "school"));
            m.put("sitting", map("degree", d(p, "sittingDegree")));
            m.put("facing", map("degree", d(p, "facingDegree")));
            m.put("report", map("base", NOTE));
            m.put("warnings", List.of(NOTE + "（坐 " + s(p, "sittingDegree") + "°，" + s(p, "year") + "年）"));
        } else if (path.contains("sanhe")) {
            m.put("waterMouth", map("degree", d(p, "waterMouthDegree")));
            m.put("dragon", map("degree", d(p, "dragonDegree")));
            m.put("waterSource", map("degree", d(p, "waterSourceDegree")));
            m.put("facing", map("degree", d(p, "facingDegree")));
            m.put("dragonWaterMatch", map("dragonRotation", s(p, "dragonRotation"), "waterRotation", s(p, "waterRotation")));
            m.put("formula", NOTE + "（水口 " + s(p, "waterMouthDegree") + "°）");
            m.put("report", map("bureau", NOTE));
        } else if (path.contains("najia")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> w : list(p, "waters")) items.add(map("name", w.get("name"), "flowType", w.get("flowType"), "message", NOTE));
            m.put("items", items);
        } else if (path.contains("xiaosha")) {
            m.put("method", s(p, "method"));
            List<Object> sands = new ArrayList<>();
            for (Map<String, Object> w : list(p, "sands")) sands.add(map("name", w.get("name"), "humanPlateMountain", w.get("humanPlateMountain"), "verse", NOTE));
            m.put("sandAnalysis", sands);
            m.put("verseSong", NOTE + "（坐 " + s(p, "sittingDegree") + "°）");
        } else if (path.contains("fuxingshan")) {
            m.put("rulong", map("mountain", s(p, "rulong")));
            m.put("sitting", map("mountain", s(p, "sittingMountain")));
            List<Object> peaks = new ArrayList<>();
            for (Map<String, Object> w : list(p, "peaks")) peaks.add(map("name", w.get("name"), "mountain", w.get("humanPlateMountain"), "advice", NOTE));
            m.put("peaks", peaks);
            m.put("summary", map("shan", NOTE));
        } else if (path.contains("tianxihongluan")) {
            int year = i(p, "year");
            int g = Math.floorMod(year - 4, 10), z = Math.floorMod(year - 4, 12);
            m.put("year", year);
            m.put("tiangan", String.valueOf(GAN.charAt(g)));
            m.put("dizhi", String.valueOf(ZHI.charAt(z)));
            m.put("ganzhi", "" + GAN.charAt(g) + ZHI.charAt(z));
            m.put("part2", map("palaces", List.of(), "shan24", Map.of()));
        } else {
            // sanliao, shanfa, shuifa, lailong: the request's fields and the note
            m.putAll(p);
        }
        return m;
    }

    /** An Index/... almanac answer: its fields at the top (raw JSON readers) and again as content. */
    static Map<String, Object> almanac(Map<String, String> p) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("note", "替代服务器：日柱、时柱由日期算出，其余为占位");
        int[] t = when(p);
        Map<String, Object> gz = ganzhi(t);
        c.put("ganzhi", gz);
        c.put("rike_ganzhi", gz);
        c.put("zhushi_ganzhi", ganzhi(when(Map.of("time", s(p, "zhushi_time")))));
        c.put("xianming_ganzhi", ganzhi(when(Map.of("time", s(p, "xianming")))));
        if (t != null) {
            LocalDate day = LocalDate.of(t[0], t[1], t[2]);
            c.put("time", map("str", String.format("%d-%02d-%02d %02d:00:00", t[0], t[1], t[2], t[3]),
                    "week_day", WEEK[day.getDayOfWeek().getValue() - 1],
                    "year_name", STAND, "month_name", STAND, "day_name", gz.get("ganzhi_day"), "hour_name", gz.get("ganzhi_hour")));
            // the twelve hours of the day: 子 hour's stem from the day's stem, then one step a branch
            List<Object> hours = new ArrayList<>();
            int g0 = (dayIndex(t) % 5) * 2;
            for (int h = 0; h < 12; h++) hours.add(map("name", "" + GAN.charAt((g0 + h) % 10) + ZHI.charAt(h), "mbjg", ""));
            c.put("shiernayin", hours);
        }
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.put("code", 200);
        out.put("message", "ok");
        out.put("content", c);
        return out;
    }

    /** Year, month, day, hour of the request (time_year..time_hour, or a "yyyy-MM-dd HH:mm" time), or null. */
    private static int[] when(Map<String, String> p) {
        try {
            if (!s(p, "time_year").isEmpty()) return new int[]{i(p, "time_year"), i(p, "time_month"), i(p, "time_day"), i(p, "time_hour")};
            String time = !s(p, "rike_time").isEmpty() ? s(p, "rike_time") : s(p, "time");
            String[] a = time.split("[- :T]+");
            if (a.length < 3 || a[0].isEmpty()) return null;
            int[] t = {Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 12};
            LocalDate.of(t[0], t[1], t[2]);
            return t;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Sexagenary index of the day (0 = 甲子); 23:00 already belongs to the next day. */
    private static int dayIndex(int[] t) {
        long epochDay = LocalDate.of(t[0], t[1], t[2]).toEpochDay() + (t[3] >= 23 ? 1 : 0);
        // 1970-01-01 was a 辛巳 day (index 17)
        return (int) Math.floorMod(epochDay + 17, 60L);
    }

    private static Map<String, Object> ganzhi(int[] t) {
        if (t == null) return null;
        int day = dayIndex(t), branch = ((t[3] + 1) / 2) % 12, stem = ((day % 5) * 2 + branch) % 10;
        return map("time", String.format("%d-%02d-%02d %02d:00:00", t[0], t[1], t[2], t[3]),
                "ganzhi_year", STAND, "ganzhi_year_gan", "", "ganzhi_year_zhi", "",
                "ganzhi_month", STAND, "ganzhi_month_gan", "", "ganzhi_month_zhi", "",
                "ganzhi_day", "" + GAN.charAt(day % 10) + ZHI.charAt(day % 12), "ganzhi_day_gan", "" + GAN.charAt(day % 10), "ganzhi_day_zhi", "" + ZHI.charAt(day % 12),
                "ganzhi_hour", "" + GAN.charAt(stem) + ZHI.charAt(branch), "ganzhi_hour_gan", "" + GAN.charAt(stem), "ganzhi_hour_zhi", "" + ZHI.charAt(branch));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, String> p, String k) {
        try {
            return GSON.fromJson(JsonParser.parseString(s(p, k)), List.class);
        } catch (RuntimeException e) {
            return List.of();
        }
    }

    private static String s(Map<String, String> p, String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    private static int i(Map<String, String> p, String k) { try { return (int) Double.parseDouble(s(p, k)); } catch (NumberFormatException e) { return 0; } }
    private static double d(Map<String, String> p, String k) { try { return Double.parseDouble(s(p, k)); } catch (NumberFormatException e) { return 0; } }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
