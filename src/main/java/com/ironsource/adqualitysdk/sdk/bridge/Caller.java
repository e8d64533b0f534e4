/*
 * Contract for a call that takes a package name and argument list, receives a CommandHandler and
 * returns a result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface Caller {

    Object call(String packageName, List<Object> arguments, CommandHandler handler);
}
