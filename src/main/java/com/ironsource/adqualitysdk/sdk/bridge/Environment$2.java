package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Environment$2 implements CommandHandler {
    
    final Environment this$0;

    Environment$2(Environment env) {
        super();
        this.this$0 = env;
    }

    @Override
    public final void execute(String name, List<Object> args) {
        Environment.access$30300(this$0, name, true, false, args);
        Environment.access$4500(this$0, new Environment$2$5(this, name, false, args), false);
        Environment.access$4500(this$0, new Environment$2$5(this, name, true, args), true);
    }
}
