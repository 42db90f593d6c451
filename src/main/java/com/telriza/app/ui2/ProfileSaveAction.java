/*
 * Save-button action that snapshots the current form values, marks saving as in progress and
 * launches a SaveTargetCoroutine on the captured scope. It reads checked and name once from their
 * holders, resolves segmentD and segmentG, sets saving to true and clears error. It then passes
 * about thirty captured values and holders to the coroutine, including the saving and error
 * holders themselves. Field names do not always match their types: $labelA is the scope, $phone
 * the repository, $code the Context and $deg the AppNavigator.
 */
package com.telriza.app.ui2;

import android.content.Context;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;

import java.util.List;

public final class ProfileSaveAction implements K4.a_2 {

   /**
    * When full is false, the segmentD and segmentG holders are never read and the fixed default
    * text is used instead.
    */
   public final boolean $full;
   public final U4.E_2 $labelA;
   public final t0.p0_2 $checked$delegate;
   public final t0.p0_2 $name$delegate;
   public final t0.p0_2 $segmentD$delegate;
   public final t0.p0_2 $segmentG$delegate;
   public final t0.p0_2 $saving$delegate;
   public final t0.p0_2 $error$delegate;
   public final BuildingDto $addr;
   public final LuopanRepository $phone;
   public final String $segmentA;
   public final List $items;
   public final boolean $segmentJ;
   public final MeasureMode $segmentB;
   public final double $segmentE;
   public final String $segmentC;
   public final Context $code;
   public final String $segmentF;
   public final String $segmentL;
   public final AppNavigator $deg;
   public final t0.p0_2 $avatar$delegate;
   public final t0.p0_2 $nick$delegate;
   public final t0.p0_2 $email$delegate;
   public final t0.p0_2 $segmentH$delegate;
   public final t0.p0_2 $gender$delegate;
   public final t0.p0_2 $birth$delegate;
   public final t0.p0_2 $address$delegate;
   public final String $addrText;
   public final t0.p0_2 $segmentI$delegate;
   public final t0.p0_2 $segmentK$delegate;
   public final t0.p0_2 $segmentM$delegate;


   public ProfileSaveAction(boolean full, U4.E_2 labelA, t0.p0_2 checkedDelegate, t0.p0_2 nameDelegate, t0.p0_2 segmentDDelegate, t0.p0_2 segmentGDelegate, t0.p0_2 savingDelegate, t0.p0_2 errorDelegate, BuildingDto addr, LuopanRepository phone, String segmentA, List items, boolean segmentJ, MeasureMode segmentB, double segmentE, String segmentC, Context code, String segmentF, String segmentL, AppNavigator deg, t0.p0_2 avatarDelegate, t0.p0_2 nickDelegate, t0.p0_2 emailDelegate, t0.p0_2 segmentHDelegate, t0.p0_2 genderDelegate, t0.p0_2 birthDelegate, t0.p0_2 addressDelegate, String addrText, t0.p0_2 segmentIDelegate, t0.p0_2 segmentKDelegate, t0.p0_2 segmentMDelegate) {
      this.$full = full;
      this.$labelA = labelA;
      this.$checked$delegate = checkedDelegate;
      this.$name$delegate = nameDelegate;
      this.$segmentD$delegate = segmentDDelegate;
      this.$segmentG$delegate = segmentGDelegate;
      this.$saving$delegate = savingDelegate;
      this.$error$delegate = errorDelegate;
      this.$addr = addr;
      this.$phone = phone;
      this.$segmentA = segmentA;
      this.$items = items;
      this.$segmentJ = segmentJ;
      this.$segmentB = segmentB;
      this.$segmentE = segmentE;
      this.$segmentC = segmentC;
      this.$code = code;
      this.$segmentF = segmentF;
      this.$segmentL = segmentL;
      this.$deg = deg;
      this.$avatar$delegate = avatarDelegate;
      this.$nick$delegate = nickDelegate;
      this.$email$delegate = emailDelegate;
      this.$segmentH$delegate = segmentHDelegate;
      this.$gender$delegate = genderDelegate;
      this.$birth$delegate = birthDelegate;
      this.$address$delegate = addressDelegate;
      this.$addrText = addrText;
      this.$segmentI$delegate = segmentIDelegate;
      this.$segmentK$delegate = segmentKDelegate;
      this.$segmentM$delegate = segmentMDelegate;
   }


   @Override
   public final Object c() {
      // Unboxing throws NullPointerException if the checked holder holds null; name may be null
      // and is passed on as is.
      boolean checked = (Boolean)this.$checked$delegate.getValue();
      String name = (String)this.$name$delegate.getValue();
      boolean full = this.$full;
      String segmentD;
      // segmentD falls back to the fixed default text when full is false or when the holder value
      // is null. For example, with full true and the holder at "x" it stays "x"; with full false
      // it takes the default even if the holder has a value.
      if(!full || (segmentD = (String)this.$segmentD$delegate.getValue()) == null) {
         segmentD = "\u9ed8\u8ba4";
      }

      String segmentG;
      // Same fallback rule as segmentD, applied to the segmentG holder.
      if(!full || (segmentG = (String)this.$segmentG$delegate.getValue()) == null) {
         segmentG = "\u9ed8\u8ba4";
      }

      t0.p0_2 saving = this.$saving$delegate;
      // saving is set to true before the launch so the busy state shows at once; this method never
      // sets it back to false, and the holder is passed to the coroutine.
      saving.setValue(Boolean.TRUE);
      t0.p0_2 error = this.$error$delegate;
      // Clearing error drops any message left from an earlier attempt before the new one starts.
      error.setValue(null);
      // The argument order differs from this class's field order: error comes before saving, and
      // name sits between $code and $segmentF, so changing either constructor needs care. checked,
      // name, segmentD and segmentG go in as plain values, not holders, and the trailing null
      // fills the last parameter.
      SaveTargetCoroutine coroutine = new SaveTargetCoroutine(this.$addr, checked, this.$phone, this.$segmentA, this.$items, segmentD, segmentG, this.$segmentJ, this.$segmentB, this.$segmentE, this.$segmentC, this.$code, name, this.$segmentF, this.$segmentL, this.$deg, this.$avatar$delegate, error, saving, this.$nick$delegate, this.$email$delegate, this.$segmentH$delegate, this.$gender$delegate, this.$birth$delegate, this.$address$delegate, this.$addrText, this.$segmentI$delegate, this.$segmentK$delegate, this.$segmentM$delegate, null);
      // No result is read back from this call; c() returns q_2.a right after it.
      U4.f_2.b(this.$labelA, null, null, coroutine, 3);
      return w4.q_2.a;
   }
}
