/*
 * Holds two shared content lambdas, built once in the static initializer: one wraps the
 * discard-annotation prompt text and the other wraps the unsaved-note warning.
 */
package com.telriza.app.dianji;

public final class AnnotationDialogs {
   public static final AnnotationDialogs INSTANCE = new AnnotationDialogs();

   public static I4.p_2<u0.k_2, Integer, u4.q_2> lambda_1;

   public static I4.p_2<u0.k_2, Integer, u4.q_2> lambda_2;

   static {
      DiscardAnnotationContent content = DiscardAnnotationContent.INSTANCE;
      lambda_1 = new C0.a_2(133237417, content, false);

      UnsavedNoteContent unsaved = UnsavedNoteContent.INSTANCE;
      lambda_2 = new C0.a_2(376774280, unsaved, false);
   }
}
