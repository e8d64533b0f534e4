/*
 * Contract for executing a command for a package name with positional arguments, returning
 * nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface CommandHandler {

    void execute(String packageName, List<Object> arguments);
}
