package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class Environment$7 implements ViewPredicate {
    
    private Environment env;
    private BannerConfig config;

    Environment$7(
            Environment env, 
            BannerConfig config) {

        this.env = env;
        this.config = config;
    }

    @Override
    public final boolean check(View view) {
        return config.invoke(
                Environment.access$30200(env), 
                env, 
                Collections.singletonList(view))
                .asBoolean();
    }
}
