/*
 * Reacts to choosing a project at an index. It stores the ProjectDto and fills the title and
 * subtitle from its category and sub-category, or keeps the old values. It then resets the code
 * and label lists, hint, error and busy flag, and launches LoadRecordsCoroutine on $scope with the
 * repository, the project and the state holders it updates.
 */
package com.telriza.app.screens;

import java.util.List;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.ProjectDto;

public final class SelectItemAction implements I4.l_2 {
    public final List $items;
    public final u0.n0_2 $selectedItem;
    public final u0.n0_2 $title;
    public final u0.n0_2 $subtitle;
    public final u0.n0_2 $code;
    public final u0.n0_2 $label;
    public final u0.n0_2 $hint;
    public final u0.n0_2 $error;
    public final u0.n0_2 $busy;
    public final S4.E_2 $scope;
    public final LuopanRepository $source;
    public final u0.n0_2 $current;
    public final u0.n0_2 $pending;
    public final u0.n0_2 $result;

    public SelectItemAction(List items, u0.n0_2 selectedItem, u0.n0_2 title, u0.n0_2 subtitle, u0.n0_2 code, u0.n0_2 label, u0.n0_2 hint, u0.n0_2 error, u0.n0_2 busy, S4.E_2 scope, LuopanRepository source, u0.n0_2 current, u0.n0_2 pending, u0.n0_2 result) {
        this.$items = items;
        this.$selectedItem = selectedItem;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$code = code;
        this.$label = label;
        this.$hint = hint;
        this.$error = error;
        this.$busy = busy;
        this.$scope = scope;
        this.$source = source;
        this.$current = current;
        this.$pending = pending;
        this.$result = result;
    }

    @Override
    public final Object b(Object selected) {
        int index = (Integer) selected;
        // An index outside $items throws before any state is touched.
        ProjectDto projectDto = (ProjectDto) this.$items.get(index);
        this.$selectedItem.setValue(projectDto);
        String category = projectDto.getCategory();
        // When Q4.p_2.W returns true for the category, the title keeps its current value.
        // Otherwise the category replaces it.
        this.$title.setValue(Q4.p_2.W(category) ? this.$title.getValue() : category);
        String subCategory = projectDto.getSubCategory();
        this.$subtitle.setValue(Q4.p_2.W(subCategory) ? this.$subtitle.getValue() : subCategory);
        // The same v4.t_2.a instance is stored in both the code and label holders.
        v4.t_2 emptyList = v4.t_2.a;
        this.$code.setValue(emptyList);
        this.$label.setValue(emptyList);
        this.$hint.setValue(null);
        this.$error.setValue(null);
        this.$busy.setValue(false);
        // The states are reset before the launch, so the coroutine starts from cleared code,
        // label, hint and error. It receives the same holders and writes its results into them.
        S4.f_2.b(this.$scope, null, null, new LoadRecordsCoroutine(this.$source, projectDto, this.$current, this.$pending, this.$result, this.$error, this.$label, this.$hint, this.$code, null), 3);
        return u4.q_2.a;
    }
}
