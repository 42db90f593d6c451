/*
 * Returns a result fixed by kind: kinds 0 to 8 return only the unit value, and any other kind
 * returns the list of 24 compass labels.
 */
package com.telriza.app.dianji;

public final class StemBranchSupplier implements I4.a_2 {
   public final int kind;

   public StemBranchSupplier(int arg0) {
      this.kind = arg0;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
       case 0:
         return u4.q_2.a;

       case 1:
         return u4.q_2.a;

       case 2:
         return u4.q_2.a;

       case 3:
         return u4.q_2.a;

       case 4:
         return u4.q_2.a;

       case 5:
         return u4.q_2.a;

       case 6:
         return u4.q_2.a;

       case 7:
         return u4.q_2.a;

       case 8:
         return u4.q_2.a;


       // Any kind outside 0 to 8, negative ones included, reaches this case.
       default:
         // The 24 mountains of the compass ring.
         return v4.m_2.J(new String[]{"壬", "子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙", "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥"});

      }
   }
}
