package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import com.telriza.app.auth.AuthService;
import com.telriza.app.luopanapi.HomeAdDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.SendPhoneCodeAction;

public final class DeepLinkHandler implements Function0 {
    public final int $kind;
    public final CoroutineScope $coroutineScope;
    public final Object $navigationActions;
    public final Object $phoneText;
    public final Object $repository;
    public final MutableState $showCodeInput;

    /**
     * Kind 1 constructor: the first MutableState goes to $showCodeInput and the second to
     * $repository.
     */
    public DeepLinkHandler(CoroutineScope coroutineScope, AuthService authService, MutableState mutableState, Context context, MutableState mutableState2) {
        this.$kind = 1;
        this.$coroutineScope = coroutineScope;
        this.$phoneText = authService;
        this.$showCodeInput = mutableState;
        this.$navigationActions = context;
        this.$repository = mutableState2;
    }

    public DeepLinkHandler(CoroutineScope coroutineScope, HomeAdDto homeAdDto, NavigationActions navigationActions, LuopanRepository luopanRepository, MutableState mutableState) {
        this.$kind = 0;
        this.$coroutineScope = coroutineScope;
        this.$phoneText = homeAdDto;
        this.$navigationActions = navigationActions;
        this.$repository = luopanRepository;
        this.$showCodeInput = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                U4.f_2.b(this.$coroutineScope, null, null, new BannerAdClickCoroutine((LuopanRepository) this.$repository, null), 3);
                String strTrim = ((HomeAdDto) this.$phoneText).getUrl();
                boolean zStartsWith$default = StringsKt.startsWith(strTrim, "luopan://mall/product/", false);
                NavigationActions navigationActions = (NavigationActions) this.$navigationActions;
                if (zStartsWith$default) {
                    Number number = StringsKt.toIntOrNull(StringsKt.substringAfterLast(strTrim, '/', strTrim));
                    if (number != null) {
                        int iIntValue = number.intValue();
                        if (iIntValue > 0) {
                            ShopHomeScreenKt.onProductSelected(navigationActions, this.$showCodeInput, iIntValue);
                        }
                    }
                } else if (StringsKt.startsWith(strTrim, "luopan://member", false)) {
                    if (navigationActions.isLoggedIn()) {
                        navigationActions.getGoTab().invoke(AppPage.MEMBER_CENTER);
                    } else {
                        navigationActions.getRequestLogin().invoke();
                    }
                } else if (StringsKt.startsWith(strTrim, "luopan://mall", false)) {
                    navigationActions.getGoTab().invoke(AppPage.GOODS_LIST);
                }
                break;
            default:
                MutableState mutableState = this.$showCodeInput;
                // The arguments follow the order of SendPhoneCodeAction: auth service, code-input
                // state, context, then the second state.
                U4.f_2.b(this.$coroutineScope, null, null, new SendPhoneCodeAction((AuthService) this.$phoneText, mutableState, (Context) this.$navigationActions, (MutableState) this.$repository, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
