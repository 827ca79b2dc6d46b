/*
 * Starts an RMI registry on a free local port once for the class, binds the sample resource and
 * the sample event source in it, and drives them through stubs looked up there. The tests read and
 * write properties, assign a manager, switch metrics, fetch the prototype XML and deliver a
 * CommonBaseEvent to a subscribed sink.
 */
package com.ibm.autonomic.sample.manager;

import com.ibm.autonomic.resource.NotificationSourceManagementTopic;
import com.ibm.autonomic.resource.ResourceTouchPoint;
import com.ibm.autonomic.sample.resource.SimpleCbeSource;
import com.ibm.autonomic.sample.resource.SimpleManagedResource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.impl.EventFactoryContext;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class RmiSamplesTest {
    private static Registry registry;

    @BeforeClass
    public static void startRegistry() throws Exception {
        // Port 0 asks the system for a free port; the socket is closed at once so that
        // createRegistry can bind that port.
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        LocateRegistry.createRegistry(port);
        // Client-side stub of the registry, used for rebind and lookup in both tests.
        registry = LocateRegistry.getRegistry("localhost", port);
    }

    /**
     * Asks for a single property and returns its value array, which is null when the property
     * holds nil.
     */
    private static Object[] get(ResourceTouchPoint mr, String name) throws Exception {
        return (Object[])mr.getResourcePropertiesByName(new String[] { name }).get(name);
    }

    @Test
    public void inspectsAndManagesAResourceThroughItsStub() throws Exception {
        // rebind, unlike bind, does not fail when the name is already bound.
        registry.rebind("SimpleManagedResource", new SimpleManagedResource());
        ResourceTouchPoint mr = (ResourceTouchPoint)registry.lookup("SimpleManagedResource");

        List names = Arrays.asList(get(mr, "propertyName"));
        assertTrue(names.containsAll(Arrays.asList(new String[] { "name", "resourceType", "version",
            "resourceIdentifier", "configurationList", "managerReference", "MaxProcessesPerUser", "myFirstConfiguation" })));
        assertEquals("myResource", get(mr, "name")[0]);
        assertEquals(new Integer(512), get(mr, "MaxProcessesPerUser")[0]);
        assertEquals("myFirstConfiguation", get(mr, "configurationList")[0]);
        // With no manager assigned, the whole value is nil.
        assertNull(get(mr, "managerReference"));

        SimpleCbeSink sink = new SimpleCbeSink();
        Map m = new HashMap();
        // The write goes through the property map: managerReference gets a one-element array
        // holding the sink, which is exported and so travels as a remote reference.
        m.put("managerReference", new Object[] { sink });
        mr.setResourcePropertiesByName(m);
        assertNotNull(get(mr, "managerReference")[0]);
        mr.assignManager(null);
        // After assignManager(null) the property holds an array with one null entry, not nil as
        // before any manager was set.
        assertNull(get(mr, "managerReference")[0]);
        // Unexporting stops the sink from accepting further calls.
        UnicastRemoteObject.unexportObject(sink, true);

        assertTrue(mr.controlMetricsCollection(new String[] { "MaxProcessesPerUser" }, false));
        assertTrue(mr.controlMetricsCollection(new String[] { "LastBootupTime" }, true));
        try {
            // The IllegalArgumentException thrown inside the resource reaches this caller through
            // RMI as the same class.
            mr.controlMetricsCollection(new String[] { "Not-really-a-metric" }, true);
            fail("unknown metric accepted");
        } catch (IllegalArgumentException e) {
        }
        // Of the metrics switched above, only LastBootupTime is still active.
        assertEquals(Arrays.asList(new String[] { "LastBootupTime" }), Arrays.asList(get(mr, "activeMetricsList")));

        String xml = mr.getMRPrototype().toXMLString();
        assertTrue(xml.startsWith("<managedResourcePrototype>"));
        assertTrue(xml.indexOf("<property path=\"managerReference\" mutability=\"mutable\"") > 0);
    }

    @Test
    public void publishesEventsToSubscribedSinks() throws Exception {
        SimpleCbeSource source = new SimpleCbeSource();
        registry.rebind("SimpleCbeSource", source);
        NotificationSourceManagementTopic stub = (NotificationSourceManagementTopic)registry.lookup("SimpleCbeSource");
        SimpleCbeSink sink = new SimpleCbeSink();
        stub.subscribeForNotification(sink, new String[] { "dummy" });

        CommonBaseEvent cbe = EventFactoryContext.getInstance()
            .getEventFactoryHome("org.eclipse.hyades.logging.events.cbe.impl.SimpleEventFactoryHomeImpl")
            .getEventFactory("test").createCommonBaseEvent();
        // The sink prints to System.out when it receives an event, and in this JVM that lands in
        // the captured buffer. The finally block restores the original stream even if publishing
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        System.setOut(new PrintStream(received, true));
        try {
            assertTrue(source.getNotificationSource().publishMessage(cbe, "dummy"));
        } finally {
            System.setOut(out);
        }
        assertTrue(received.toString().startsWith("Received CBE!"));

        UnicastRemoteObject.unexportObject(sink, true);
        // Once the sink is unexported, delivery to it fails and publishMessage returns false.
        assertFalse(source.getNotificationSource().publishMessage(cbe, "dummy"));
    }
}
