/*
 * Takes an Integer from its caller, shifts it by pbi and launches a ReadScreenPagerEffect in
 * scope, passing the blocks, groups, layout and the two shared state holders.
 */
package com.telriza.app.book;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ChapterPageCallback implements Function1 {
    public final CoroutineScope scope;
    public final PagerState blockSource;
    public final List blocks;
    public final MutableState cpi;
    public final List groups;
    public final MutableState pageOffset;
    public final int pbi;
    public final LazyListState pageLayout;

    public ChapterPageCallback(int pbi, CoroutineScope scope, List blocks, PagerState blockSource, LazyListState pageLayout, List groups, MutableState pageOffset, MutableState cpi) {
        this.pbi = pbi;
        this.scope = scope;
        this.blocks = blocks;
        this.blockSource = blockSource;
        this.pageLayout = pageLayout;
        this.groups = groups;
        this.pageOffset = pageOffset;
        this.cpi = cpi;
    }

    @Override
    public final Object invoke(Object obj) {
        // pbi is the group position that ChapterLoadTask started speaking from, so a value of 2
        // received with pbi 3 gives 5.
        int intValue = ((Integer) obj).intValue() + this.pbi;
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReadScreenPagerEffect(this.blocks, intValue, this.blockSource, this.pageLayout, this.groups, this.pageOffset, this.cpi));
        return Unit.INSTANCE;
    }
}
