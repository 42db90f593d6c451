/*
 * Holds a title, a subtitle and a latitude and longitude pair, and when i is called passes them
 * unchanged to V4ScreensCKt.MountainDegreeCard with the composer cast from the first argument.
 */
package com.telriza.app.ui2;

public final class CoordinateContentLambda implements K4.p_2 {
  public final String title;
  public final String subtitle;
  public final double latitude;
  public final double longitude;
  public final int changedFlags;

  public CoordinateContentLambda(String title, String subtitle, double latitude,
      double longitude, int changedFlags) {
    this.title = title;
    this.subtitle = subtitle;
    this.latitude = latitude;
    this.longitude = longitude;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).intValue();
    // The second argument must be an Integer even though its value is unused; null or any other
    // type throws before this step runs.
    int changed = I4.a_2.x(changedFlags | 1);
    V4ScreensCKt.MountainDegreeCard(title, subtitle, latitude, longitude, composer, changed);
    return w4.q_2.a;
  }
}
