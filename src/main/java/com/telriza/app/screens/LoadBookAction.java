/*
 * Runs when deletion of a record photo is confirmed. a clears confirmState and hands a
 * DeletePhotoCoroutine to S4.f_2.b on the scope. That coroutine gets the repository, the photo,
 * the error, busy and photos states, and a SetFlagTask built from refreshState.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordPhotoDto;

public final class LoadBookAction implements I4.a_2 {
    public final RecordPhotoDto photo;
    public final u0.n0_2 confirmState;
    public final u0.n0_2 refreshState;
    public final S4.E_2 scope;
    public final LuopanRepository repository;
    public final u0.n0_2 errorState;
    public final u0.n0_2 busyState;
    public final u0.n0_2 photosState;

    public LoadBookAction(RecordPhotoDto photo, u0.n0_2 confirmState, u0.n0_2 refreshState, S4.E_2 scope, LuopanRepository repository, u0.n0_2 errorState, u0.n0_2 busyState, u0.n0_2 photosState) {
        this.photo = photo; this.confirmState = confirmState; this.refreshState = refreshState; this.scope = scope; this.repository = repository; this.errorState = errorState; this.busyState = busyState; this.photosState = photosState;
    }

    @Override
    public final Object a() {
        confirmState.setValue(null);
        // This class never reads or writes refreshState itself. It is only wrapped, with the value
        // 15, in the SetFlagTask given to the coroutine.
        S4.f_2.b(scope, null, null, new DeletePhotoCoroutine(repository, photo, new com.telriza.app.book.SetFlagTask(refreshState, 15), errorState, busyState, photosState, null), 3);
        return u4.q_2.a;
    }
}
