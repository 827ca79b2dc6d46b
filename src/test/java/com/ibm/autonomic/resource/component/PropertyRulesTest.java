/*
 * Exercises the checks of the property and topic components. It covers PropertyInfo validating its
 * own description and value arrays, and PropertyEval and HashMapBackingStore refusing writes that
 * break a property's rules. It also covers ConfigurationImpl and MetricsImpl refusing unknown
 * names, and NotificationSourceImpl's argument checks. Each refusal goes through one helper that
 * demands the exact exception class.
 */
package com.ibm.autonomic.resource.component;

import com.ibm.autonomic.resource.component.properties.HashMapBackingStore;
import com.ibm.autonomic.resource.component.properties.PropertyEval;
import com.ibm.autonomic.resource.component.properties.PropertyInfo;
import com.ibm.autonomic.resource.component.topic.ConfigurationImpl;
import com.ibm.autonomic.resource.component.topic.MetricsImpl;
import com.ibm.autonomic.resource.component.topic.NotificationSourceImpl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.junit.Test;

import static org.junit.Assert.*;

public class PropertyRulesTest {

    /**
     * Requires r to throw a RuntimeException of exactly the expected class; a subclass fails the
     * assertEquals. fail throws AssertionError, which is not a RuntimeException, so a call that
     * throws nothing is not swallowed by this catch.
     */
    private static void refused(Class expected, Runnable r) {
        try {
            r.run();
            fail("accepted; expected " + expected.getName());
        } catch (RuntimeException e) {
            assertEquals(expected, e.getClass());
        }
    }

    /**
     * Every descriptor built here is named "p", so descriptors used with the same backing store
     * share one slot.
     */
    private static PropertyInfo info(int min, int max, boolean nillable, String mutability) {
        return new PropertyInfo("p", String.class, min, max, nillable, mutability);
    }

    @Test
    public void propertyInfoChecksItsDescriptionAndValues() {
        // Refused descriptions: a greatest count of 0, a least count above the greatest (2 over
        // 1), a negative least count, an unknown mutability word, and a null name, the last as
        // NullPointerException.
        refused(IllegalArgumentException.class, () -> info(0, 0, false, PropertyInfo.MUTABLE));
        refused(IllegalArgumentException.class, () -> info(2, 1, false, PropertyInfo.MUTABLE));
        refused(IllegalArgumentException.class, () -> info(-1, -1, false, PropertyInfo.MUTABLE));
        refused(IllegalArgumentException.class, () -> info(0, 1, false, "changing"));
        refused(NullPointerException.class, () -> new PropertyInfo(null, String.class, 0, 1, false, PropertyInfo.MUTABLE));

        PropertyInfo one = info(1, 1, false, PropertyInfo.MUTABLE);
        // A null array is legal only for a nillable property. An empty array or two values miss
        // the exact count of 1, and an Integer misses the declared String type.
        assertFalse(one.isLegal(null));
        assertTrue(info(1, 1, true, PropertyInfo.MUTABLE).isLegal(null));
        assertFalse(one.isLegal(new Object[] {}));
        assertFalse(one.isLegal(new Object[] { "a", "b" }));
        assertFalse(one.isLegal(new Object[] { new Integer(1) }));
        assertTrue(one.isLegal(new Object[] { "a" }));
        assertTrue(info(0, -1, false, PropertyInfo.MUTABLE).isLegal(new Object[] { "a", "b", "c" }));
        // Appendable is a mutability that still reports itself as not settable.
        assertFalse(info(0, 1, false, PropertyInfo.APPENDABLE).settable());
    }

    @Test
    public void propertyEvalAndHashMapBackingStoreRefuse() {
        HashMapBackingStore store = new HashMapBackingStore();
        final PropertyEval constant = new PropertyEval(info(0, -1, false, PropertyInfo.CONSTANT), store);
        // The store is empty, yet get on a constant with least count 0 yields an empty array
        // rather than null.
        assertEquals(0, constant.get().length);
        refused(IllegalStateException.class, () -> constant.set(new Object[] { "a" }));
        refused(IllegalStateException.class, () -> constant.delete());

        final PropertyInfo mutable = info(1, 1, true, PropertyInfo.MUTABLE);
        final PropertyEval pe = new PropertyEval(mutable, store);
        // Through PropertyEval a wrongly typed value is refused as IllegalStateException, while
        // the store's own setter reports a bad count as IllegalArgumentException.
        refused(IllegalStateException.class, () -> pe.set(new Object[] { new Integer(1) }));
        pe.set(new Object[] { "a" });
        assertEquals("a", pe.get()[0]);
        // Deleting a nillable property makes get return null.
        pe.delete();
        assertNull(pe.get());

        refused(IllegalArgumentException.class, () -> store.mapSetter().set(mutable, new Object[] {}));
        refused(IllegalStateException.class, () -> store.mapSetter().set(constant.getInfo(), new Object[] {}));
        refused(IllegalStateException.class, () -> store.mapDeleter().delete(constant.getInfo()));
        // put writes the raw array with no checks. Two values break pe's greatest count of 1, so
        // reading the shared slot "p" is refused.
        store.put("p", new Object[] { "a", "b" });
        refused(IllegalStateException.class, () -> pe.get());
    }

    @Test
    public void configurationRefusesUnknownKeysAndNonMaps() {
        final ConfigurationImpl config = new ConfigurationImpl(new HashMapBackingStore());
        config.addConfigValue("known", new HashMap(), true, false);
        final Map props = new HashMap();
        // Fills props with one PropertyEval per configuration, keyed by its name.
        config.registerProperties(props);
        refused(IllegalArgumentException.class, () -> config.setConfigValue("unknown", new HashMap()));
        final PropertyEval known = (PropertyEval)props.get("known");
        // A configuration value has to be a Map; an array holding a String is refused.
        refused(IllegalArgumentException.class, () -> config.set(known.getInfo(), new Object[] { "not a map" }));
        known.delete();
        // After its property is deleted, "known" is refused like an unknown name, yet
        // getConfigurationRequestValue still lists it.
        refused(IllegalArgumentException.class, () -> config.setConfigValue("known", new HashMap()));
        assertEquals("known", config.getConfigurationRequestValue()[0]);
    }

    @Test
    public void metricsControlRefusesUnknownNames() {
        final MetricsImpl metrics = new MetricsImpl(new HashMapBackingStore());
        // cpu becomes a known, active metric; boot is known but not active.
        metrics.setSingletonMetricsValue("cpu", new Integer(5));
        metrics.nameUnavailableMetric("boot");
        // Starting cpu, which is already active, returns false.
        assertFalse(metrics.controlMetricsCollection(new String[] { "cpu" }, true));
        // a null list means every known metric, and boot is already stopped
        assertFalse(metrics.controlMetricsCollection(null, false));
        // No metric is active afterwards, so the null call did stop cpu even though it returned
        // false.
        assertEquals(0, metrics.getActiveMetricsList().length);
        // boot was inactive, so starting it changes its state and returns true.
        assertTrue(metrics.controlMetricsCollection(new String[] { "boot" }, true));
        refused(IllegalArgumentException.class, () -> metrics.controlMetricsCollection(new String[] { "none" }, true));
    }

    @Test
    public void notificationSourceChecksItsArguments() {
        final NotificationSourceImpl source = new NotificationSourceImpl();
        refused(NullPointerException.class, () -> source.subscribeForNotification(null, new String[] { "t" }));
        // A lambda can stand in as the sink because its interface declares a single method.
        refused(NullPointerException.class, () -> source.subscribeForNotification(cbe -> { }, null));
        refused(IllegalArgumentException.class, () -> source.subscribeForNotification(cbe -> { }, new String[] {}));
        refused(NullPointerException.class, () -> source.publishMessage(null, "t"));
        refused(NullPointerException.class, () -> source.publishMessage(new CommonBaseEvent(), null));
        // Publishing to a topic with no subscribers is not an error and returns true.
        assertTrue(source.publishMessage(new CommonBaseEvent(), "nobody listens"));
    }
}
