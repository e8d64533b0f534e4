/*
 * Pairs each ad network with the SDK class that shows the network is present and with the adapter
 * that serves it. Linked derives the name and version from that class and gives no credentials.
 * Absent stands for a network with no adapter here, and it fails when asked for its class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The networks whose adapters have no info of their own: each is found by its SDK's main class,
 * named after it, and served by its adapter.
 */
final class NetworkInfos {

    /**
     * getName and getVersion both return the SDK class's fully qualified name, so the two values
     * are always equal for a linked network, and getCredentials is always null.
     */
    abstract static class Linked implements NetworkInfo {
        @Override
        public final String getName() {
            return getSdkClass().getName();
        }

        @Override
        public final String getVersion() {
            return getSdkClass().getName();
        }

        @Override
        public final ConfigKeys.KeyPair getCredentials() {
            return null;
        }
    }

    static final class FiveAd extends Linked {
        /**
         * Each call builds a new adapter and passes it the network's name, which is the SDK class
         * name from Linked.getName.
         */
        public AdapterBase getConfig() {
            return new FiveAdBridge(getName());
        }

        /**
         * Resolving the class literal needs the network's SDK at run time; without it the call
         * fails with a linkage error instead of returning.
         */
        public Class getSdkClass() {
            return com.five_corp.ad.FiveAd.class;
        }
    }

    static final class Tapjoy extends Linked {
        public AdapterBase getConfig() {
            return new TapjoyPlacementHandler(getName());
        }

        public Class getSdkClass() {
            return com.tapjoy.Tapjoy.class;
        }
    }

    static final class Gdt extends Linked {
        public AdapterBase getConfig() {
            return new GdtAdapter(getName());
        }

        public Class getSdkClass() {
            return com.qq.e.comm.managers.GDTAdSdk.class;
        }
    }

    static final class MyTarget extends Linked {
        public AdapterBase getConfig() {
            return new MyTargetBridge(getName());
        }

        public Class getSdkClass() {
            return com.my.target.common.MyTargetVersion.class;
        }
    }

    static final class Vungle extends Linked {
        public AdapterBase getConfig() {
            return new VungleClassResolver(getName());
        }

        public Class getSdkClass() {
            return com.vungle.warren.Vungle.class;
        }
    }

    static final class FairBid extends Linked {
        public AdapterBase getConfig() {
            return new FairBidBridge(getName());
        }

        public Class getSdkClass() {
            return com.fyber.FairBid.class;
        }
    }

    static final class Mediation extends Linked {
        public AdapterBase getConfig() {
            return new ImpressionBridge(getName());
        }

        public Class getSdkClass() {
            return com.ironsource.mediationsdk.IronSource.class;
        }
    }

    /**
     * A network whose adapter this library does not have: it is never found.
     */
    static final class Absent implements NetworkInfo {
        /**
         * Every accessor returns null except getSdkClass, which throws TypeNotPresentException
         * named after this class, so anything that asks for the SDK class sees the network as
         * missing.
         */
        public AdapterBase getConfig() {
            return null;
        }

        public String getName() {
            return null;
        }

        public Class getSdkClass() {
            throw new TypeNotPresentException(getClass().getName(), null);
        }

        public String getVersion() {
            return null;
        }

        public ConfigKeys.KeyPair getCredentials() {
            return null;
        }
    }
}
