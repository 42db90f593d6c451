/*
 * Holds resource identifiers as public static, non-final int fields; each value is an identifier
 * to resolve through the resources, not the data itself.
 */
package com.telriza.app;

public final class IntegerResources {
    public static int gyfj_gua = 2130903045;
    public static int gyfj_gua_yao1 = 2130903046;
    public static int gyfj_gua_yao2 = 2130903047;
    public static int twenty_four_mountain_by_jx = 2130903049;
    public static int twenty_four_mountain_by_sunday_degree = 2130903050;
    public static int twenty_four_mountain_by_zs = 2130903051;
}
