package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.shop.ProductLaunchAction;

/**
 * Action that opens a confirmation prompt for one record. It builds the title from the record's
 * label and gives the prompt fixed message text. As the step to run on confirm, it passes a
 * ProductLaunchAction built from the captured scope, repository, record and the two state holders.
 */
public final class ConfirmDeleteAction implements K4.a_2 {

   public final K4.q_2 $onDismiss;
   public final LuopanRecord $record;
   public final U4.E_2 $scope;
   public final LuopanRepository $repo;
   public final t0.p0_2 $target$delegate;
   public final t0.m0_2 $tick$delegate;


   public ConfirmDeleteAction(K4.q_2 onDismiss, LuopanRecord record, U4.E_2 scope, LuopanRepository repo, t0.p0_2 targetDelegate, t0.m0_2 tickDelegate) {
      this.$onDismiss = onDismiss;
      this.$record = record;
      this.$scope = scope;
      this.$repo = repo;
      this.$target$delegate = targetDelegate;
      this.$tick$delegate = tickDelegate;
   }


   @Override
   public final Object c() {
      LuopanRecord record = this.$record;
      String label = record.getLabel();
      int spacing = V4ScreensDHubKt.DEFAULT_SPACING;
      // The title comes from S4.p_2.m0 applied to the label and "@", with the label itself passed
      // again as the third argument.
      String title = S4.p_2.m0(label, "@", label);
      t0.p0_2 target = this.$target$delegate;
      t0.m0_2 tick = this.$tick$delegate;
      U4.E_2 scope = this.$scope;
      LuopanRepository repo = this.$repo;
      // ProductLaunchAction takes its arguments in the order scope, repo, record, tick, target,
      // which differs from this class's field order.
      ProductLaunchAction onConfirm = new ProductLaunchAction(scope, repo, record, tick, target);
      // Despite its name, the callback stored as $onDismiss receives the prompt's title, message
      // and confirm action.
      this.$onDismiss.h(title, "\u8be5\u6761\u65b9\u4f4d\u8bb0\u5f55\u5c06\u88ab\u5220\u9664\u3002", onConfirm);
      return w4.q_2.a;
   }
}
