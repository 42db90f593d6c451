/*
 * Builds one shared content object when the class loads: the static initializer wraps
 * PreviewContent.INSTANCE in B0.a_2 and stores it in lambda_1.
 */
package com.telriza.app.ui2;

public final class ComposePreviewHolder {
  public static final ComposePreviewHolder INSTANCE = new ComposePreviewHolder();

  public static K4.p_2<t0.k_2, Integer, w4.q_2> lambda_1;

  static {
    PreviewContent a1 = PreviewContent.INSTANCE;
    lambda_1 = new B0.a_2(-1668683739, false, a1);
  }

  public static final class PreviewContent implements K4.p_2 {
    public static final PreviewContent INSTANCE = new PreviewContent();

    @Override
    public final Object i(Object a1, Object a2) {
      t0.k_2 composer = (t0.k_2) a1;
      // composer.B() is consulted only when the low two bits equal 2, as with 2 or 6. If it
      // returns true, composer.e() runs instead of drawing the "如 1984" text in
      // AppColors.getInk4().
      if ((((Number) a2).intValue() & 3) == 2 && composer.B()) {
        composer.e();
      } else {
        q0.U1_2.b("如 1984", null, AppColors.getInk4(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
      }
      return w4.q_2.a;
    }
  }
}
