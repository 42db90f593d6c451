package com.telriza.app.screens;

public final class SwapCallback implements I4.l_2 {
   public final int mode;
   public final u0.k0_2 first;
   public final u0.k0_2 second;

   public SwapCallback(int mode, u0.k0_2 first, u0.k0_2 second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   // Toggles the value in a pair of selections; -1 marks an empty slot.
   @Override
   public final Object b(final Object selected) {
      int mode = this.mode;
      // Unboxing throws NullPointerException if selected is null.
      int value = (Integer)selected;
      switch (mode) {
         case 0: {
            u0.k0_2 first = this.first;
            int firstValue = first.c();
            u0.k0_2 second = this.second;
            // Example: with first 3 and second 5, picking 3 gives first 5 and second -1, while
            // picking 5 gives second -1.
            if (value == firstValue) {
               first.k(second.c());
               second.k(-1);
            } else if (value == second.c()) {
               second.k(-1);
            } else if (first.c() < 0) {
               first.k(value);
            } else if (second.c() < 0) {
               second.k(value);
            } else {
               // With both slots taken, a new pick starts over: first takes it and second empties.
               first.k(value);
               second.k(-1);
            }
            return u4.q_2.a;
         }
         default: {
            u0.k0_2 first = this.first;
            int firstValue = first.c();
            u0.k0_2 second = this.second;
            if (value == firstValue) {
               first.k(second.c());
               second.k(-1);
            } else if (value == second.c()) {
               second.k(-1);
            } else if (first.c() < 0) {
               first.k(value);
            } else if (second.c() < 0) {
               second.k(value);
            } else {
               first.k(value);
               second.k(-1);
            }
            return u4.q_2.a;
         }
      }
   }
}
