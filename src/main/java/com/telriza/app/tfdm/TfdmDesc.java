/*
 * Holds fixed Chinese text for the 天父地母卦 description. A shared note on which ruler stars and 寸白
 * digits count as auspicious is appended to the general explanation and to both the height and the
 * depth/width sections, and getBaseline hands out the one prebuilt TfdmDescModel.
 */
package com.telriza.app.tfdm;

public final class TfdmDesc {
    public static final int $stable = 0;

    public static final TfdmDesc INSTANCE = new TfdmDesc();

    /**
     * Shared note on which ruler stars and purple-white digits count as auspicious.
     */
    private static final String jixiongNote = String.join("\n", new String[]{
            "尺星（九星）中，贪狼、巨门、武曲、左辅、右弼为吉，文曲中吉，禄存、廉贞、破军为凶；寸白（紫白）中，一白、六白、八白、九紫为吉，二黑、三碧、四绿、五黄、七赤为凶。",
            "规格可自设（1寸默认 3.2 厘米，1尺=10寸、1丈=10尺），余寸按寸段口径取用。"
    });

    /**
     * Baseline content: shared explanation, height section and depth/width section.
     */
    private static final TfdmDescModel baseline = new TfdmDescModel(
            "天父地母卦 · 说明",
            String.join("\n", new String[]{
                    "天父地母卦以屋向（二十四山立向）为准，按所设寸长规格量取构件厘米数：高度、高低类走天父卦，宽度、深度类走地母卦。完整尺数顺排九星定「尺星」，余下寸段顺排紫白定「寸白」。",
                    jixiongNote
            }),
            "高低论 · 天父卦",
            "天父卦专论「高低」——凡门、楼、屋、灶台等以高度立向的构件，按屋向（二十四山）与所设寸长规格量取其高度厘米数，完整尺数顺排九星定「尺星」，余下寸段顺排紫白定「寸白」，尺星寸白皆吉方为合局。\n" + jixiongNote,
            "深宽论 · 地母卦",
            "地母卦专论「深宽」——凡天井、房屋、床、案等以进深与阔狭立向的构件，按屋向（二十四山）与所设寸长规格分别量取其深度、宽度厘米数，各自完整尺数顺排九星定「尺星」、余寸顺排紫白定「寸白」，深、宽两项皆吉方为合局。\n" + jixiongNote
    );

    /**
     * Returns the same static model on every call. It is built once at class load, and jixiongNote
     * must be declared above baseline because static initializers run in textual order; otherwise
     * the note would still be null when the sections are joined.
     */
    public static TfdmDescModel getBaseline() {
        return baseline;
    }
}
