/*
 * Bundles a scope, a repository, an id, a navigation controller and the receiver, phone, address,
 * detail, region, saveError, saving and saved states. Each call to c hands all of them to
 * MallAddressScreenKt.launchLoadExisting.
 */
package com.telriza.app.shop;

public final class InvokeBindingAction implements K4.a_2 {
    public final U4.E_2 $scope;
    public final ShopRepository $repository;
    public final int $id;
    public final D0.u_2 $navController;
    public final t0.p0_2 $receiver$delegate;
    public final t0.p0_2 $phone$delegate;
    public final t0.p0_2 $address$delegate;
    public final t0.p0_2 $detail$delegate;
    public final t0.m0_2 $region;
    public final t0.p0_2 $saveError$delegate;
    public final t0.m0_2 $saving$delegate;
    public final t0.m0_2 $saved$delegate;

    /**
     * The constructor order differs from the call order. Here region, saving and saved come before
     * the text states, while c passes the four text states, then region and saveError, then saving
     * and saved. Keep both lists in step when adding a field.
     */
    public InvokeBindingAction(int id, D0.u_2 navController, U4.E_2 scope, ShopRepository repository, t0.m0_2 region,
            t0.m0_2 saving, t0.m0_2 saved, t0.p0_2 receiver, t0.p0_2 phone, t0.p0_2 address, t0.p0_2 detail,
            t0.p0_2 saveError) {
        this.$id = id;
        this.$navController = navController;
        this.$scope = scope;
        this.$repository = repository;
        this.$region = region;
        this.$saving$delegate = saving;
        this.$saved$delegate = saved;
        this.$receiver$delegate = receiver;
        this.$phone$delegate = phone;
        this.$address$delegate = address;
        this.$detail$delegate = detail;
        this.$saveError$delegate = saveError;
    }

    @Override
    public final Object c() {
        // The trailing 1 is a fixed last argument on every call, and c returns w4.q_2.a once
        // launchLoadExisting returns.
        MallAddressScreenKt.launchLoadExisting(this.$scope, this.$repository, this.$id, this.$navController,
                this.$receiver$delegate, this.$phone$delegate, this.$address$delegate, this.$detail$delegate,
                this.$region, this.$saveError$delegate, this.$saving$delegate, this.$saved$delegate, 1);
        return w4.q_2.a;
    }
}
