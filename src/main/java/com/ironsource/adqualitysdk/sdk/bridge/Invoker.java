/*
 * Contract for invoking with an Environment, package string, arguments and Scope, returning any
 * result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface Invoker {
    Object invoke(Environment env, String pkg, List<Object> arguments, Scope ctx);
}
