package com.telriza.app.camera;

import java.util.ArrayList;
import java.util.Set;

/**
 * Builds a preview use case, removes the use cases from every camera in the provider's repository,
 * then binds the preview and captureUseCase to lifecycleOwner and publishes the bound camera in
 * bindingResult.
 */
public final class CameraBindTask implements Runnable {

    public final I.b_2 cameraProvider;
    public final d0.r_2 host;
    public final R.j_2 previewView;
    public final androidx.lifecycle.o_2 lifecycleOwner;
    public final C.H_2 captureUseCase;
    public final u0.n0_2 bindingResult;

    public CameraBindTask(I.b_2 cameraProvider, d0.r_2 host, R.j_2 previewView, androidx.lifecycle.o_2 lifecycleOwner, C.H_2 captureUseCase, u0.n0_2 bindingResult) {

        this.cameraProvider = cameraProvider;
        this.host = host;
        this.previewView = previewView;
        this.lifecycleOwner = lifecycleOwner;
        this.captureUseCase = captureUseCase;
        this.bindingResult = bindingResult;
    }

    @Override
    public final void run() {
        try {
            // The value from get() must be a Q.f_2. Any other type throws ClassCastException, and
            // the outer catch passes that on to the caller.
            Q.f_2 provider = (Q.f_2) this.cameraProvider.get();
            C.U_2.a_2 previewBuilder = new C.U_2.a_2();
            F.k0_2 config = new F.k0_2(F.i0_2.M(previewBuilder.a));
            F.V_2.u(config);
            C.U_2 preview = new C.U_2(config);
            preview.o = C.U_2.u;
            preview.D(this.previewView.getSurfaceProvider());
            G.o_2.a();
            provider.b(0);
            Q.c_2 repository = provider.c;
            // Remove all use cases from every lifecycle camera before binding again
            synchronized (repository.a) {
                // The whole loop runs under repository.a. Each camera's adapter and owner are then
                // read under that camera's own lock.
                for (Q.c_2.a_2 key : (Set<Q.c_2.a_2>) repository.b.keySet()) {
                    Q.b_2 lifecycleCamera = (Q.b_2) repository.b.get(key);

                    synchronized (lifecycleCamera.a) {
                        J.e_2 adapter = lifecycleCamera.c;
                        adapter.v((ArrayList) adapter.t());
                    }

                    final androidx.lifecycle.o_2 owner;
                    synchronized (lifecycleCamera.a) {
                        owner = lifecycleCamera.b;
                    }
                    repository.f(owner);
                }
            }
            try {
                // A failure here goes to u4.l_2.a and leaves bindingResult unchanged. Failures in
                // the earlier steps propagate out of run().
                Q.b_2 camera = provider.a(this.lifecycleOwner, C.r_2.c, preview, this.captureUseCase);
                bindingResult.setValue(camera);
            } catch (Throwable th) {
                u4.l_2.a(th);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
