package com.telriza.app.camera;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;

/**
 * 通过 NavActions 导航的无参回调合并类。
 *
 * caseId：
 *  0 重置拍摄结果后返回
 *  2 请求登录
 *  3 打开商品列表
 *  其余 返回
 */
public final class CameraNavTask implements I4.a_2 {

    public final int caseId;
    public final NavActions navigator;

    public CameraNavTask(NavActions navigator, int caseId) {
        this.caseId = caseId;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        // Cases 1 and 4 and default all just pop. Only case 0 does more before popping.
        switch (caseId) {
            case 0: {
                // The reset runs before the pop, so it has already happened when navigation
                // starts.
                CameraResultHolder.reset();
                navigator.getPop().a();
                return u4.q_2.a;
            }
            case 1: {
                navigator.getPop().a();
                return u4.q_2.a;
            }
            case 2: {
                navigator.getRequestLogin().a();
                return u4.q_2.a;
            }
            case 3: {
                navigator.getPush().b(PageId.GOODS_LIST);
                return u4.q_2.a;
            }
            case 4: {
                navigator.getPop().a();
                return u4.q_2.a;
            }
            default: {
                navigator.getPop().a();
                return u4.q_2.a;
            }
        }
    }
}
