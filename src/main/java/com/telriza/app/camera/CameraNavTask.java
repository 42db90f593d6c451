/*
 * Zero-argument navigation callback. invoke() picks an action from the held NavActions by caseId:
 * pop, request login, or push the goods list page. It returns Unit. Case 0 also resets
 * CameraResultHolder before popping.
 */
package com.telriza.app.camera;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 通过 NavActions 导航的无参回调合并类。
 *
 * caseId：
 *  0 重置拍摄结果后返回
 *  2 请求登录
 *  3 打开商品列表
 *  其余 返回
 */
public final class CameraNavTask implements Function0 {

    public final int caseId;
    public final NavActions navigator;

    public CameraNavTask(NavActions navigator, int caseId) {
        this.caseId = caseId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Cases 1 and 4 and the default branch all perform the same plain pop; only cases 0, 2 and
        // 3 behave differently.
        switch (caseId) {
            case 0: {
                // The reset runs before the pop call, so the holder is already cleared by the time
                // the pop action executes.
                CameraResultHolder.reset();
                navigator.getPop().invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                navigator.getPop().invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                navigator.getRequestLogin().invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                // The push action receives a PageId constant, not a route string.
                navigator.getPush().invoke(PageId.GOODS_LIST);
                return Unit.INSTANCE;
            }
            case 4: {
                navigator.getPop().invoke();
                return Unit.INSTANCE;
            }
            default: {
                navigator.getPop().invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
