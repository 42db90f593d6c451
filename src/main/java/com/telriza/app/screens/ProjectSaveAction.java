/*
 * Checks a project form held in state objects and, when the checks pass, clears the error, sets
 * the running flag and passes a NewProjectSaveJob to S4.f_2.b with the scope. Category and
 * sub-category are read from state only when $hasYao is true; otherwise both are a fixed default
 * literal. A failed check writes a message to $error and does not create the job.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;

public final class ProjectSaveAction implements I4.a_2 {
    public final u0.n0_2 $category;
    public final u0.n0_2 $error;
    public final boolean $hasYao;
    public final u0.n0_2 $name;
    public final NavActions $nav;
    public final u0.n0_2 $running;
    public final LuopanRepository $store;
    public final u0.n0_2 $sub;
    public final S4.E_2 $scope;
    public final u0.n0_2 $created;
    public final u0.n0_2 $projects;
    public final u0.n0_2 $categoryList;
    public final u0.n0_2 $subList;

    public ProjectSaveAction(boolean hasYao, S4.E_2 scope, u0.n0_2 category, u0.n0_2 sub, u0.n0_2 error, u0.n0_2 name, u0.n0_2 running,
            LuopanRepository store, NavActions nav, u0.n0_2 created, u0.n0_2 projects, u0.n0_2 categoryList, u0.n0_2 subList) {
        this.$hasYao = hasYao;
        this.$scope = scope;
        this.$category = category;
        this.$sub = sub;
        this.$error = error;
        this.$name = name;
        this.$running = running;
        this.$store = store;
        this.$nav = nav;
        this.$created = created;
        this.$projects = projects;
        this.$categoryList = categoryList;
        this.$subList = subList;
    }

    @Override
    public final Object a() {
        String category = this.$hasYao ? Q4.p_2.p0((String) this.$category.getValue()).toString() : "默认";
        final String sub = this.$hasYao ? Q4.p_2.p0((String) this.$sub.getValue()).toString() : "默认";
        // Category is checked before name, so when both fail only the category message is set;
        // this check uses the raw state value, not the processed string.
        if (this.$hasYao && Q4.p_2.W((String) this.$category.getValue())) {
            this.$error.setValue("请选择总类");
        } else {
            if (Q4.p_2.W((String) this.$name.getValue())) {
                this.$error.setValue("请填项目名");
            } else {
                // The error and the running flag are updated before S4.f_2.b is called.
                this.$error.setValue(null);
                this.$running.setValue(Boolean.TRUE);
                final NewProjectSaveJob job = new NewProjectSaveJob(this.$store, category, sub, this.$nav, this.$running, this.$created, this.$name, this.$projects, this.$categoryList, this.$subList, this.$error, null);
                S4.f_2.b(this.$scope, null, null, job, 3);
            }
        }
        return u4.q_2.a;
    }
}
