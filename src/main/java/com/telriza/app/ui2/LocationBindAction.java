/*
 * Click action that prepares the display strings for saving a location point and launches
 * V4ScreensDHubKt.SavePointTask on scope. It marks the screen busy and clears the error, and may
 * build a link description from the record in recordState. It then combines that description with
 * the note, derives the name text, and hands everything to the task, including busyState and
 * errorState.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import java.util.Arrays;

public final class LocationBindAction implements K4.a_2 {
  public final boolean useAltLabel;
  public final U4.E_2 scope;
  public final t0.p0_2 busyState;
  public final t0.p0_2 errorState;
  public final t0.p0_2 recordState;
  public final boolean hasAnchor;
  public final t0.p0_2 noteState;
  public final t0.p0_2 nameState;
  public final LuopanRepository repository;
  public final Double latitude;
  public final Double longitude;
  public final String address;
  public final Double altitude;
  public final NavController navigator;

  public LocationBindAction(boolean useAltLabel, U4.E_2 scope, t0.p0_2 busyState,
      t0.p0_2 errorState, t0.p0_2 recordState, boolean hasAnchor, t0.p0_2 noteState,
      t0.p0_2 nameState, LuopanRepository repository, Double latitude, Double longitude,
      String address, Double altitude, NavController navigator) {
    this.useAltLabel = useAltLabel;
    this.scope = scope;
    this.busyState = busyState;
    this.errorState = errorState;
    this.recordState = recordState;
    this.hasAnchor = hasAnchor;
    this.noteState = noteState;
    this.nameState = nameState;
    this.repository = repository;
    this.latitude = latitude;
    this.longitude = longitude;
    this.address = address;
    this.altitude = altitude;
    this.navigator = navigator;
  }

  @Override
  public final Object c() {
    // This method never resets the busy flag; busyState is only passed on to the task.
    busyState.setValue(Boolean.TRUE);
    errorState.setValue(null);
    LuopanRecord infoValue = (LuopanRecord) recordState.getValue();
    String bindMeta = null;
    if (infoValue != null) {
      // The record is used only when hasAnchor is true; otherwise bindMeta stays null and only the
      // note can appear.
      if (!hasAnchor) {
        infoValue = null;
      }
      if (infoValue != null) {
        String scopeLabel;
        if (useAltLabel) {
          String recordAddress = infoValue.getAddress();
          // With useAltLabel set, the label comes from the record address through S4.p_2.m0;
          // otherwise the fixed "门楼" literal is used.
          scopeLabel = S4.p_2.m0(recordAddress, "@", recordAddress);
        } else {
          scopeLabel = "门楼";
        }
        String recordName = infoValue.getName();
        String infoName = recordName == null ? "" : recordName;
        Number distanceDeg = infoValue.getDistance();
        String distanceText = "";
        if (distanceDeg != null) {
          double value = distanceDeg.doubleValue();
          // A distance of 12.34 gives "·12.3°". String.format uses the default locale, so the
          // decimal separator can differ by device.
          distanceText = String.format("·%.1f°", Arrays.copyOf(new Object[] {Double.valueOf(value)}, 1));
        }
        bindMeta = X.r0_2.a("关联", scopeLabel, ":", infoName, distanceText);
      }
    }
    String selected = (String) noteState.getValue();
    // The two parts are bindMeta and the note, with the note replaced by null when S4.p_2.Y
    // accepts it; both go to x4.s_2.k0 with " · " as the separator.
    String renderName = x4.s_2.k0(x4.l_2.C(new String[]{bindMeta, S4.p_2.Y(selected) ? null : selected}), " · ", null, null, null, 62);
    String nameDisplay = S4.p_2.Y(renderName) ? null : renderName;
    // With useAltLabel set, the nameState value goes through F.B_2.g with the "内·" argument;
    // otherwise it is passed as it is.
    String radiusDisplay = useAltLabel ? F.B_2.g("内·", (String) nameState.getValue()) : (String) nameState.getValue();
    // Saving runs as a coroutine in the screen's scope.
    V4ScreensDHubKt.SavePointTask task = new V4ScreensDHubKt.SavePointTask(repository, radiusDisplay,
        latitude, longitude, address, altitude, nameDisplay, navigator, errorState, busyState, null);
    U4.f_2.b(scope, null, null, task, 3);
    return w4.q_2.a;
  }
}
