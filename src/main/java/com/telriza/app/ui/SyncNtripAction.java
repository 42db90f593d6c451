/*
 * Toggles an NTRIP connection from form state. When $enabled is true it disconnects the
 * controller. Otherwise it builds an NtripConfig from the host, port, mount, user and password
 * holders and connects to the selected device's address. The holders are read when a() runs, so
 * the latest form values are used.
 */
package com.telriza.app.ui;

import com.telriza.app.rtk.ntrip.NtripConfig;

import u0.n0_2;

public final class SyncNtripAction implements I4.a_2 {
   public final boolean $enabled;
   public final RtkViewModel $controller;
   public final n0_2 $profile;
   public final n0_2 $useSsl$delegate;
   public final n0_2 $host$delegate;
   public final n0_2 $port$delegate;
   public final n0_2 $mount$delegate;
   public final n0_2 $user$delegate;
   public final n0_2 $password$delegate;

   public SyncNtripAction(final boolean $enabled, final RtkViewModel $controller, final n0_2 $profile, final n0_2 $useSsl$delegate, final n0_2 $host$delegate, final n0_2 $port$delegate, final n0_2 $mount$delegate, final n0_2 $user$delegate, final n0_2 $password$delegate) {
      this.$enabled = $enabled;
      this.$controller = $controller;
      this.$profile = $profile;
      this.$useSsl$delegate = $useSsl$delegate;
      this.$host$delegate = $host$delegate;
      this.$port$delegate = $port$delegate;
      this.$mount$delegate = $mount$delegate;
      this.$user$delegate = $user$delegate;
      this.$password$delegate = $password$delegate;
   }

   @Override
   public final Object a() {
      RtkViewModel controller = this.$controller;
      // $enabled is the flag captured when this action was built and is not read again, so the
      // branch follows the state at construction.
      if (this.$enabled) {
         controller.disconnect();
      } else {
         DeviceItem device = (DeviceItem) this.$profile.getValue();
         // When no device is selected, nothing happens and no message is shown.
         if (device != null) {
            String address = device.getAddress();
            boolean useSsl = (Boolean) this.$useSsl$delegate.getValue();
            // Host, port, mount and user go through Q4.p_2.p0 and toString before use, while the
            // password is passed exactly as stored.
            Integer port;
            // Port falls back to 8002 when it is not a number
            NtripConfig config = new NtripConfig(Q4.p_2.p0((String) this.$host$delegate.getValue()).toString(),
                  (port = Q4.k_2.B(Q4.p_2.p0((String) this.$port$delegate.getValue()).toString())) != null ? port.intValue()
                  : 8002, Q4.p_2.p0((String) this.$mount$delegate.getValue()).toString(),
                  Q4.p_2.p0((String) this.$user$delegate.getValue()).toString(), (String) this.$password$delegate.getValue());
            controller.connectByAddress(address, useSsl, config);
         }
      }
      return u4.q_2.a;
   }
}
