/*
 * Carries a point list, a color and a size, and forwards them with the composer to
 * ArchiveScreens.PathIcon each time i is called.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class PathDrawLambda implements K4.p_2 {
  public final List points;
  public final long color;
  public final float width;
  public final float height;
  public final int changedFlags;
  public final int mask;

  public PathDrawLambda(List points, long color, float width, float height, int changedFlags, int mask) {
    this.points = points;
    this.color = color;
    this.width = width;
    this.height = height;
    this.changedFlags = changedFlags;
    this.mask = mask;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).getClass();
    // Bit 0 is set on changedFlags, so 4 becomes 5, and mask is passed through unchanged.
    int changed = I4.a_2.x(changedFlags | 1);
    ArchiveScreens.PathIcon(points, color, this.width, this.height, composer, changed, mask);
    return w4.q_2.a;
  }
}
