package com.telriza.app.openvideo;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 builds the HTTP client with 10 s and 15 s timeouts; the other variants return Unit.
 */
public final class ClientProvider implements Function0 {
    /**
     * Selects the branch in invoke. Only 0 builds a client.
     */
    public final int variant;

    public ClientProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    OkHttpClient.Builder b = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Both timeouts are in seconds: 10 is the connect timeout, then 15 the read timeout. Both
                    // are set before the client is built from the builder.
                    b.connectTimeout(10L, unit);
                    b.readTimeout(15L, unit);
                    return new OkHttpClient(b);
                }
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            // Any value other than 0, negatives included, yields Unit, the same as 1 to 4.
            default:
                return Unit.INSTANCE;
        }
    }
}
