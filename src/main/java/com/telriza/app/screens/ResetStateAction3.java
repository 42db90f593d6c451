/*
 * When run, copies the chosen category's name into the selected-name state, then clears the detail
 * and message and turns the loading flag off.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.CategoryDto;

public final class ResetStateAction3 implements I4.a_2 {
    public final CategoryDto $source;
    public final u0.n0_2 $selectedName;
    public final u0.n0_2 $detail;
    public final u0.n0_2 $loading;
    public final u0.n0_2 $message;

    public ResetStateAction3(CategoryDto source, u0.n0_2 selectedName, u0.n0_2 detail, u0.n0_2 loading, u0.n0_2 message) {
        this.$source = source;
        this.$selectedName = selectedName;
        this.$detail = detail;
        this.$loading = loading;
        this.$message = message;
    }

    @Override
    public final Object a() {
        this.$selectedName.setValue(this.$source.getName());
        this.$detail.setValue(null);
        // The loading state is switched off through ConnectScreenKt.setCreatingNew rather than by
        // a direct setValue.
        ConnectScreenKt.setCreatingNew(this.$loading, false);
        this.$message.setValue(null);
        return u4.q_2.a;
    }
}
