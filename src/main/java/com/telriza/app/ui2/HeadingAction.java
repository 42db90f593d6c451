/*
 * A no-argument action with four cases picked by products. Case 0 raises a dialog flag, clears one
 * state and lowers a menu flag. Case 1 starts a HomeBannerTrackCoroutine and opens the goods list.
 * Case 2 checks a typed bearing. The default passes a record to o4.d_2.w, stores it and then calls
 * a callback. Two constructors fix cases 2 and 3, and the generic one serves the rest.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRepository;

public final class HeadingAction implements K4.a_2 {
   public final int products;
   public final Object state;
   public final Object input;
   public final Object viewModel;

   public HeadingAction(K4.l_2 state, t0.p0_2 input, t0.p0_2 viewModel) {
      this.products = 2;
      this.state = state;
      this.input = input;
      this.viewModel = viewModel;
   }

   public HeadingAction(Object input, Object viewModel, Object state, int products) {
      this.products = products;
      this.input = input;
      this.viewModel = viewModel;
      this.state = state;
   }

   public HeadingAction(n4.l_2 viewModel, K4.a_2 state, t0.p0_2 input) {
      this.products = 3;
      this.viewModel = viewModel;
      this.state = state;
      this.input = input;
   }

   @Override
   public final Object c() {
      Object stateValue = state;
      Object inputValue = input;
      Object viewModelValue = viewModel;
      switch (products) {
         case 0:
            PermissionUtils.writeDialogFlag((t0.p0_2) inputValue, true);
            ((t0.p0_2) viewModelValue).setValue(null);
            PermissionUtils.writeMenuFlag((t0.p0_2) stateValue, false);
            return w4.q_2.a;
         case 1: {
            // The tracking job is started before navigation to GOODS_LIST. input serves as its
            // U4.E_2 and state as its repository.
            HomeBannerTrackCoroutine tracker = new HomeBannerTrackCoroutine((LuopanRepository) stateValue, null);
            U4.f_2.b((U4.E_2) inputValue, null, null, tracker, 3);
            ((NavigationActions) viewModelValue).getPush().navigate(AppPage.GOODS_LIST);
            return w4.q_2.a;
         }
         case 2: {
            int flags = LiqiScreenKt.SCREEN_FLAGS;
            // input must hold a String, which is parsed by S4.k_2.A.
            Double bearing = S4.k_2.A((String) ((t0.p0_2) inputValue).getValue());
            // Only a non-null result from 0 to 360 inclusive reaches the callback. For example,
            // 360.0 passes, while 360.5 or unparsable text stores the error message in viewModel
            // instead.
            if (bearing != null && bearing >= 0.0 && bearing <= 360.0) {
               ((K4.l_2) stateValue).b(bearing);
            } else {
               ((t0.p0_2) viewModelValue).setValue("请输入正确的方位度数 (0–360)");
            }
            return w4.q_2.a;
         }
         default: {
            // Default case, reached through the n4.l_2 constructor. The record is stored in input
            // before c is called on state, so input already holds it when the callback runs.
            n4.l_2 record = (n4.l_2) viewModelValue;
            o4.d_2.w(record);
            ((t0.p0_2) inputValue).setValue(record);
            ((K4.a_2) stateValue).c();
            return w4.q_2.a;
         }
      }
   }
}
