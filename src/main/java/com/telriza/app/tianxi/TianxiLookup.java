package com.telriza.app.tianxi;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * 天喜 / 神煞 lookup tables.
 *
 * SHEN 神煞 (22): 太岁, 太阳, 太阴, 龙德, 福德, 丧门, 官符, 死符, 岁破,
 *                  白虎, 吊客, 病符, 暗箭, 重游, 天喜, 红鸾, 血忌, 迭刃, 飞刃, 羊刃, 五鬼, 卷舌
 * STAR 九星   (9): 贪狼, 巨门, 禄存, 文曲, 廉贞, 武曲, 破军, 左辅, 右弼
 * GUA  八卦   (8): 乾, 坎, 艮, 震, 巽, 离, 坤, 兑
 * TIANXI      (2): 天, 红
 */
public final class TianxiLookup {
    public static final String POEM_GUA = "八卦定方为体，流年九星为用；体用相参，为传统方位文化的推演次第，仅作文化参考。";
    public static final String POEM_SHEN = "八方神煞随太岁旋布，为传统方位文化中的象征名词；古时营造多参此方所值之神，仅作文化参考。";
    public static final String POEM_STAR = "中宫所入即流年主星，飞布八方成九宫图；此为传统三元九运的推演方式，仅作文化参考。";
    /**
     * All tables are static, so this instance only serves callers that expect an object.
     */
    public static final TianxiLookup INSTANCE = new TianxiLookup();

    /** 神煞, keyed by name. */
    private static final Map<String, String> SHEN = MapsKt.mapOf(
            new kotlin.Pair<>("太岁", "传统太岁神，古以其所值方位为一年之主，营造多相回避。"),
            new kotlin.Pair<>("太阳", "传统吉神，古称主光明显达之象。"),
            new kotlin.Pair<>("太阴", "传统吉神，古称主柔顺纳福之象。"),
            new kotlin.Pair<>("龙德", "传统吉神，古称主解厄化吉之象。"),
            new kotlin.Pair<>("福德", "传统吉神，古称主福庆之象。"),
            new kotlin.Pair<>("丧门", "传统神煞名，古以其为忧疑之象。"),
            new kotlin.Pair<>("官符", "传统神煞名，古以其为口舌词讼之象。"),
            new kotlin.Pair<>("死符", "传统神煞名，古以其为不宜兴作之象。"),
            new kotlin.Pair<>("岁破", "传统神煞名，与太岁相冲之方，营造多相回避。"),
            new kotlin.Pair<>("白虎", "传统四方神之一，古称主西方肃杀之象。"),
            new kotlin.Pair<>("吊客", "传统神煞名，古以其为忧疑之象。"),
            new kotlin.Pair<>("病符", "传统神煞名，古以其为欠安之象。"),
            new kotlin.Pair<>("暗箭", "传统神煞名，古以其为暗损之象。"),
            new kotlin.Pair<>("重游", "传统神煞名，古以其为旧象复临之位。"),
            new kotlin.Pair<>("天喜", "传统喜神，古称主婚姻喜庆之象。"),
            new kotlin.Pair<>("红鸾", "传统喜神，古称主婚恋和合之象。"),
            new kotlin.Pair<>("血忌", "传统神煞名，古以其为见血之忌，如动刀针、宰杀。"),
            new kotlin.Pair<>("迭刃", "传统神煞名，古以其为金刃之象。"),
            new kotlin.Pair<>("飞刃", "传统神煞名，古以其为意外金刃之象。"),
            new kotlin.Pair<>("羊刃", "传统神煞名，古以其为刚烈之象。"),
            new kotlin.Pair<>("五鬼", "传统神煞名，古以其为口舌是非之象。"),
            new kotlin.Pair<>("卷舌", "传统神煞名，古以其为口舌争讼之象。"));

    /** 九星 "name·五行" format, keyed by digit 1-9. */
    private static final Map<Integer, String> STAR = MapsKt.mapOf(
            new kotlin.Pair<>(1, "贪狼·水。传统九星之一，古称主文秀、官禄之象。"),
            new kotlin.Pair<>(2, "巨门·土。传统九星之一，古称病符星，主土象。"),
            new kotlin.Pair<>(3, "禄存·木。传统九星之一，古称主口舌之象。"),
            new kotlin.Pair<>(4, "文曲·木。传统九星之一，古称主文昌、科甲之象。"),
            new kotlin.Pair<>(5, "廉贞·土。传统九星之一，古称五黄，主土象。"),
            new kotlin.Pair<>(6, "武曲·金。传统九星之一，古称主权贵之象。"),
            new kotlin.Pair<>(7, "破军·金。传统九星之一，古称主金象。"),
            new kotlin.Pair<>(8, "左辅·土。传统九星之一，古称主田产、添丁之象。"),
            new kotlin.Pair<>(9, "右弼·火。传统九星之一，古称主喜庆之象。"));

    /** 八卦 text, keyed by trigram name. */
    private static final Map<String, String> GUA = MapsKt.mapOf(
            new kotlin.Pair<>("乾", "乾为天·西北·金。主父、君、官贵、首脑，刚健之象。"),
            new kotlin.Pair<>("坎", "坎为水·正北·水。主中男、智、险陷，亦主肾耳血。"),
            new kotlin.Pair<>("艮", "艮为山·东北·土。主少男、止、田宅、子嗣，静守之象。"),
            new kotlin.Pair<>("震", "震为雷·正东·木。主长男、动、足、惊，奋发之象。"),
            new kotlin.Pair<>("巽", "巽为风·东南·木。主长女、文昌、入、利市三倍。"),
            new kotlin.Pair<>("离", "离为火·正南·火。主中女、目、心、文明显达。"),
            new kotlin.Pair<>("坤", "坤为地·西南·土。主母、众、腹、田土，柔顺承载。"),
            new kotlin.Pair<>("兑", "兑为泽·正西·金。主少女、口舌、悦、食禄，亦主肺。"));

    /** 天喜 / 红鸾 text, keyed by "天" or "红". */
    private static final Map<String, String> TIANXI = MapsKt.mapOf(
            new kotlin.Pair<>("天", "天喜系吉方。传统以天喜主婚姻喜庆之象。"),
            new kotlin.Pair<>("红", "红鸾系吉方。传统以红鸾主婚恋和合之象。"));

    public static final int $stable = 8;

    /**
     * Returns the shared map itself, keyed by the eight single-character trigram names. A key
     * outside those yields null from Map.get.
     */
    public static Map<String, String> getGua() {
        return GUA;
    }

    /**
     * Keyed by the full 神煞 name, with 22 entries. Partial or alternate names find nothing.
     */
    public static Map<String, String> getShen() {
        return SHEN;
    }

    /**
     * Keys are Integer 1 to 9, so 0, 10 or a Long key find nothing. Each value is
     * "name·element。text"; for key 5, the name 廉贞 comes before "·" and the element 土 sits between
     * "·" and "。".
     */
    public static Map<Integer, String> getStar() {
        return STAR;
    }

    /**
     * Keys are only the single characters "天" and "红", not the full names. Looking up "天喜" or "红鸾"
     * returns null.
     */
    public static Map<String, String> getTianxi() {
        return TIANXI;
    }
}
