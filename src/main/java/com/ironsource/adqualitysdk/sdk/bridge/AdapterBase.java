/*
 * Exposes a network SDK to scripts by name. activate fills the function table from getMappings,
 * and invoke looks each requested name up there, falling back to resolveClass when no function
 * matches. The enabled check and the key both come from the adapter's name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A network's adapter: the functions it lets the scripts call on the network's SDK, and the SDK's
 * classes by name. A script call runs the function of that name with the environment's handler,
 * through which the function fires events back into the scripts; a name that is not a function
 * gives the class of that name.
 */
public abstract class AdapterBase implements Invoker {

    /**
     * A function the scripts can call.
     */
    public interface FunctionHandler {
        Object invoke(List<Object> args, CommandHandler handler);
    }

    private final String name;
    /**
     * Null until activate runs, so invoke before activate throws a NullPointerException at the
     * lookup.
     */
    private Map<String, FunctionHandler> functions;

    public AdapterBase(String name) {
        this.name = name;
    }

    public abstract String getSdkVersion();

    /**
     * Defaults to the full version; subclasses may override it with a shorter form.
     */
    public String getShortSdkVersion() {
        return getSdkVersion();
    }

    abstract Class resolveClass(String name);

    abstract Map<String, FunctionHandler> getMappings();

    /**
     * Enabled when the configuration names the network.
     */
    public boolean isEnabled() {
        // The match is exact on the lower-cased key: an adapter named "AdMob" is enabled only if
        // "admob" is among the configured names.
        return ConfigManager.getInstance().getSettings().getNames().contains(getKey());
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        // Locale.ROOT keeps the key the same on every device locale; a Turkish locale, for
        // example, would otherwise change how "I" lower-cases.
        return name.toLowerCase(Locale.ROOT);
    }

    /**
     * Builds the function table.
     */
    public void activate() {
        // Each call replaces the whole table with a fresh getMappings result.
        functions = getMappings();
    }

    /**
     * Fires an event for a call the adapter saw; the event's arguments are the source and the
     * call's arguments.
     */
    void reportCall(Object source, CommandHandler handler, String event, Object... args) {
        // For example, reportCall(src, h, "e", 1, 2) fires "e" with the list [src, 1, 2].
        List<Object> eventArgs = new ArrayList<>();
        eventArgs.add(source);
        eventArgs.addAll(Arrays.asList(args));
        handler.execute(event, eventArgs);
    }

    @Override
    public Object invoke(Environment environment, String function, List<Object> args, Scope context) {
        FunctionHandler handler = functions.get(function);
        // A null from resolveClass is returned as it is, so an unknown name yields null.
        return handler != null ? handler.invoke(args, environment.getEventHandler()) : resolveClass(function);
    }
}
