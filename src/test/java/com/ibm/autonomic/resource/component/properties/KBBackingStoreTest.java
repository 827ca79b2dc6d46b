/*
 * Runs two PropertyEvals over a KBBackingStore: a nillable, single-valued, mutable state and a
 * constant list version. It checks reads and writes, and dump lines in key = [values] form. It
 * checks refusal of a wrongly typed value, of setting the constant and of deleting the
 * non-nillable property. Finally it checks that deleting state removes it from the store while
 * version stays held.
 */
package com.ibm.autonomic.resource.component.properties;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import static org.junit.Assert.*;

public class KBBackingStoreTest {

    @Test
    public void keepsPropertiesInTheKnowledgeBase() {
        KBBackingStore store = new KBBackingStore();
        PropertyEval state = new PropertyEval(new PropertyInfo("state", String.class, 1, 1, true, PropertyInfo.MUTABLE), store);
        PropertyEval version = new PropertyEval(new PropertyInfo("version", String.class, 0, -1, false, PropertyInfo.CONSTANT), store);

        state.set(new Object[] { "up" });
        assertEquals("up", state.get()[0]);
        // version is never set, yet it reads as an empty array and appears in the dump.
        assertEquals(0, version.get().length);

        ByteArrayOutputStream dump = new ByteArrayOutputStream();
        store.dump(new PrintStream(dump, true));
        assertTrue(dump.toString().contains("state = [up]"));
        assertTrue(dump.toString().contains("version = []"));

        try {
            state.set(new Object[] { new Integer(1) });
            fail("illegal value accepted");
        } catch (IllegalStateException e) {
        }
        try {
            version.set(new Object[] { "1.0" });
            fail("constant property set");
        } catch (IllegalStateException e) {
        }
        try {
            version.delete();
            fail("non-nillable property deleted");
        } catch (IllegalStateException e) {
        }

        state.delete();
        assertFalse(store.hasProperty("state"));
        assertTrue(store.hasProperty("version"));
    }
}
