package com.telriza.app.help;

public final class ImagePickerAction implements I4.a_2 {
    @Override
    public final Object a() {
        // caseId 0 returns an Integer index and every other id returns the shared constant, so
        // callers get different result types.
        switch (this.caseId) {
            case 0: {
                e0.k_2 firstItem = v4.r_2.m0(((e0.D_2) this.target).j().j());
                // With no item found, the index falls back to 0.
                return firstItem != null ? firstItem.getIndex() : 0;
            }
            default: {
                String[] mimeTypes = {"text/plain", "text/markdown", "application/octet-stream", "*/*"};
                ((d.i_2) this.target).E(mimeTypes);
                return u4.q_2.a;
            }
        }
    }

    public ImagePickerAction(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }
    public final int caseId;
    public final Object target;
}
