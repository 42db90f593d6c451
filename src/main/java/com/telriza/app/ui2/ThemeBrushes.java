package com.telriza.app.ui2;

public final class ThemeBrushes {

    public static final int $stable = 0;
    public static final ThemeBrushes INSTANCE = new ThemeBrushes();

    private static final M0.x_2 goldCapsule;
    private static final M0.x_2 goldBar;
    private static final M0.x_2 brand;

    static {
        w4.j_2[] stops1 = new w4.j_2[3];
        stops1[0] = new w4.j_2<>(0.0F,
                new M0.D_2(AppColors.getGoldLight()));
        stops1[1] = new w4.j_2<>(0.6F,
                new M0.D_2(AppColors.getGoldSoft()));
        stops1[2] = new w4.j_2<>(1.0F,
                new M0.D_2(AppColors.getGoldDeep()));
        goldCapsule = D0.k_2.f(135.0F, stops1);

        w4.j_2[] stops2 = new w4.j_2[2];
        stops2[0] = new w4.j_2<>(0.0F,
                new M0.D_2(AppColors.getGoldLight()));
        stops2[1] = new w4.j_2<>(1.0F,
                new M0.D_2(AppColors.getGoldSoft()));
        goldBar = D0.k_2.f(90.0F, stops2);

        M0.x_2.a_2 companion = M0.x_2.Companion;
        M0.D_2[] stops3 = new M0.D_2[]{
                new M0.D_2(AppColors.getRedCoral()),
                new M0.D_2(AppColors.getRedBrand())};
        brand = M0.x_2.a_2.b(companion, x4.m_2.M(stops3), 0L, 14);
    }

    public static M0.x_2 getBrand() {
        return brand;
    }

    public static M0.x_2 getGoldBar() {
        return goldBar;
    }

    public static M0.x_2 getGoldCapsule() {
        return goldCapsule;
    }
}
