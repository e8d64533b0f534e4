/*
 * Pins down asBoolean truthiness. Null, numeric zero (whether Integer or Double), the empty string
 * and Boolean.FALSE are false, while a non-zero Long, a non-empty string and any other object are
 * true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptValueTest {

    @Test
    public void truthFollowsTheValueKind() {
        assertFalse(new ScriptValue(null).asBoolean());
        assertFalse(new ScriptValue(0).asBoolean());
        assertTrue(new ScriptValue(3L).asBoolean());
        assertFalse(new ScriptValue(0.0d).asBoolean());
        assertFalse(new ScriptValue("").asBoolean());
        assertTrue(new ScriptValue("x").asBoolean());
        assertFalse(new ScriptValue(Boolean.FALSE).asBoolean());
        assertTrue(new ScriptValue(new Object()).asBoolean());
    }
}
