/*
 * Runs a try block of the script tree. If it throws anything, an optional catch block runs with
 * the caught Throwable bound under a given name. equals and hashCode compare the try block, the
 * catch block and that name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchNode extends NodeProcessor {

    private Sequence tryNode;
    private Sequence catchNode;
    private NameExpression exceptionKey;

    public TryCatchNode(Sequence tryNode, Sequence catchNode, NameExpression exceptionKey) {
        this.tryNode = tryNode;
        this.catchNode = catchNode;
        this.exceptionKey = exceptionKey;
    }

    @Override
    public ScriptValue execute(Scope context, Environment environment) {
        try {
            if (this.tryNode != null) {
                // The try block runs in a new Scope built from the caller's scope, not in the
                // caller's own scope.
                return this.tryNode.execute(new Scope(context), environment);
            }
        } catch (Throwable e) {
            if (this.catchNode != null) {
                Map<String, Object> data = new HashMap<String, Object>();
                // Without a name the catch block still runs, but the throwable is not bound in its
                // scope.
                if (this.exceptionKey != null) {
                    data.put(StringPool.intern(this.exceptionKey.getName()), e);
                }
                return this.catchNode.execute(new Scope(data, context), environment);
            }
        }
        // Reached when the try block is null, or when it threw and there is no catch block.
        return new ScriptValue(null);
    }

    @Override
    public boolean equals(Object o) {
        if ((this == o)) return true;
        if (((o == null || getClass() != o.getClass()))) return false;
        TryCatchNode that = (TryCatchNode) o;
    label000:
        {
            if ((this.tryNode != null)) {
                if ((this.tryNode.equals(that.tryNode))) break label000;
            } else if ((that.tryNode == null)) {
                break label000;
            }
            return false;
        }
    label011:
        {
            if ((this.catchNode != null)) {
                if ((this.catchNode.equals(that.catchNode))) break label011;
            } else if ((that.catchNode == null)) {
                break label011;
            }
            return false;
        }
        if ((this.exceptionKey != null)) {
            return this.exceptionKey.equals(that.exceptionKey);
        } else
            return (that.exceptionKey == null);
    }

    @Override
    public int hashCode() {
        int result = (this.tryNode != null) ? this.tryNode.hashCode() : 0;
        result = 31 * result + ((this.catchNode != null) ? this.catchNode.hashCode() : 0);
        result = 31 * result + ((this.exceptionKey != null) ? this.exceptionKey.hashCode() : 0);
        return result;
    }

}
