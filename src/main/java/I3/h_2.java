/*
 * Interface whose method takes a RealInterceptorChain and a continuation; nested a_2 yields an
 * ImageSource.
 */
package I3;

import coil.intercept.RealInterceptorChain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import coil.decode.ImageSource;

public interface h_2 {
    Object a(RealInterceptorChain chain, ContinuationImpl continuation);

    interface a_2 {
        ImageSource a();
    }
}
