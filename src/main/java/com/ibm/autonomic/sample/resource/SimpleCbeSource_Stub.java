/*
 * Forwards calls on nine remote management methods to a remote object through the inherited
 * RemoteRef, so a client can use the remote resource as a local NotificationSourceManagementTopic
 * and ResourceTouchPoint. The static initializer decides once whether RemoteRef offers the
 * four-argument invoke. When it does, each method passes its reflective Method, its boxed
 * arguments and a per-method hash to that invoke. Otherwise each method opens a RemoteCall by
 * index into operations, writes its arguments to the call's stream, invokes, reads any result and
 * calls done. Every method maps exceptions the same way: RuntimeException and RemoteException pass
 * through, and any other checked exception is wrapped in UnexpectedException.
 */
package com.ibm.autonomic.sample.resource;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
import com.ibm.autonomic.resource.CommonManagementTopic;
import com.ibm.autonomic.resource.ManagedResourcePropertiesManagementTopic;
import com.ibm.autonomic.resource.MetricsManagementTopic;
import com.ibm.autonomic.resource.NotificationSourceManagementTopic;
import com.ibm.autonomic.resource.ResourceTouchPoint;
import com.ibm.autonomic.resource.component.MRPrototype;

import java.io.ObjectOutput;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Map;

public final class SimpleCbeSource_Stub
extends RemoteStub
implements NotificationSourceManagementTopic, ResourceTouchPoint, Remote {
    /**
     * Signatures for the call-based protocol. A method's position here is the operation number it
     * passes to newCall, so assignManager is 0 and subscribeForNotification is 8. Reordering or
     * inserting entries would make every later call send the wrong number to the server.
     */
    private static final Operation[] operations = {
            new Operation("void assignManager(com.ibm.autonomic.manager.NotificationSinkManagmentTopic)"), 
            new Operation("void controlCallOuts(java.lang.String[], boolean)"), 
            new Operation("boolean controlMetricsCollection(java.lang.String[], boolean)"), 
            new Operation("void deleteResourcePropertesByName(java.lang.String[])"), 
            new Operation("com.ibm.autonomic.resource.component.MRPrototype getMRPrototype()"), 
            new Operation("java.util.Map getResourcePropertiesByName(java.lang.String[])"), 
            new Operation("boolean resetMetricsGroup(java.lang.String[])"), 
            new Operation("void setResourcePropertiesByName(java.util.Map)"), 
            new Operation("void subscribeForNotification(com.ibm.autonomic.manager.NotificationSinkManagmentTopic, java.lang.String[])")
    };

    /**
     * Sent with every call-based invocation to identify the remote interface as a whole; it must
     * match the value the receiving side expects.
     */
    private static final long interfaceHash = 4051517502338345969L;

    /**
     * Fixed stream version for serialized instances of this stub, which travel between JVMs as
     * references to the remote object.
     */
    private static final long serialVersionUID = 2;

    /**
     * Set only by the static initializer and read by every method to pick its protocol. It is true
     * when the reflective invoke exists and all nine interface methods resolve, and false if any
     * lookup throws NoSuchMethodException.
     */
    private static boolean useNewInvoke;

    /**
     * Each $method_ field is looked up on the interface that declares the method, not on this
     * class. It is used only when useNewInvoke is true, so if a later lookup fails, fields that
     * were already set stay set but are ignored.
     */
    private static java.lang.reflect.Method $method_assignManager_0;

    private static java.lang.reflect.Method $method_controlCallOuts_1;

    private static java.lang.reflect.Method $method_controlMetricsCollection_2;

    private static java.lang.reflect.Method $method_deleteResourcePropertesByName_3;

    private static java.lang.reflect.Method $method_getMRPrototype_4;

    private static java.lang.reflect.Method $method_getResourcePropertiesByName_5;

    private static java.lang.reflect.Method $method_resetMetricsGroup_6;

    private static java.lang.reflect.Method $method_setResourcePropertiesByName_7;

    private static java.lang.reflect.Method $method_subscribeForNotification_8;

    static {
        try {
            // Probes for RemoteRef.invoke(Remote, Method, Object[], long). If the running RMI
            // runtime lacks it, getMethod throws and the catch below selects the call-based path.
            RemoteRef.class.getMethod("invoke", new Class[] {
                    Remote.class, java.lang.reflect.Method.class, Object[].class, long.class
            });
            // Set before the method lookups, so a NoSuchMethodException from any of them still
            // lands in the catch and turns the flag back to false.
            useNewInvoke = true;
            $method_assignManager_0 = CommonManagementTopic.class.getMethod("assignManager", new Class[] {
                    NotificationSinkManagmentTopic.class
            });
            $method_controlCallOuts_1 = CommonManagementTopic.class.getMethod("controlCallOuts", new Class[] {
                    String[].class, Boolean.TYPE
            });
            $method_controlMetricsCollection_2 = MetricsManagementTopic.class.getMethod("controlMetricsCollection", new Class[] {
                    String[].class, Boolean.TYPE
            });
            $method_deleteResourcePropertesByName_3 = ManagedResourcePropertiesManagementTopic.class.getMethod("deleteResourcePropertesByName", new Class[] {
                    String[].class
            });
            $method_getMRPrototype_4 = CommonManagementTopic.class.getMethod("getMRPrototype", new Class[] {
            });
            $method_getResourcePropertiesByName_5 = ManagedResourcePropertiesManagementTopic.class.getMethod("getResourcePropertiesByName", new Class[] {
                    String[].class
            });
            $method_resetMetricsGroup_6 = MetricsManagementTopic.class.getMethod("resetMetricsGroup", new Class[] {
                    String[].class
            });
            $method_setResourcePropertiesByName_7 = ManagedResourcePropertiesManagementTopic.class.getMethod("setResourcePropertiesByName", new Class[] {
                    Map.class
            });
            $method_subscribeForNotification_8 = NotificationSourceManagementTopic.class.getMethod("subscribeForNotification", new Class[] {
                    NotificationSinkManagmentTopic.class, String[].class
            });
        } catch (NoSuchMethodException e) {
            // Fallback: every method then uses newCall with an index into operations and
            // interfaceHash.
            useNewInvoke = false;
        }
    }

    /**
     * Leaves the inherited ref null; a usable stub gets its reference from the other constructor
     * or from deserialization.
     */
    public SimpleCbeSource_Stub() {
        super();
    }

    /**
     * Stores the reference that every method below forwards through.
     */
    public SimpleCbeSource_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Sends the manager to the remote object and returns nothing. On the call-based path this is
     * operation 0, and the manager is written with writeObject, so it must be serializable or a
     * remote object.
     */
    public void assignManager(NotificationSinkManagmentTopic manager) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The long argument is the method hash the remote runtime uses to pick the target
                // method; each method below passes its own fixed value.
                ref.invoke(this, $method_assignManager_0, new Object[] {
                    manager
                }, 8174596705638257010L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(manager);
                } catch (java.io.IOException ex) {
                    // Any IOException while writing arguments becomes a MarshalException, which is
                    // a RemoteException, so it reaches the caller unchanged through the catch
                    // below.
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                // There is no return value to read, so done is called right after invoke to
                // release the call.
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            // Unchecked exceptions, including ones the remote method threw and RMI delivered back,
            // are rethrown as they are.
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            // RemoteRef.invoke is declared to throw Exception. Any checked exception that is
            // neither runtime nor remote lands here and is wrapped, since the interface methods
            // declare only RemoteException.
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Forwards the name list and flag. The reflective path boxes enable into a Boolean because
     * arguments travel as an Object array, while the call-based path writes it as a primitive
     * after the array.
     */
    public void controlCallOuts(String[] names, boolean enable) throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_controlCallOuts_1, new Object[] {
                        names, new Boolean(enable)
                }, 3673249916729021550L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(names);
                    // Argument order on the stream must match the order the receiving side reads:
                    // names first as an object, then enable as a raw boolean.
                    out.writeBoolean(enable);
                } catch (java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Marshals its arguments the same way as controlCallOuts but returns the remote result. The
     * reflective path receives the result boxed and unboxes it; the call-based path reads a raw
     * boolean from the call's input stream.
     */
    public boolean controlMetricsCollection(String[] names, boolean enable) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_controlMetricsCollection_2, new Object[] {
                        names, new Boolean(enable)
                }, -7325254495268675643L);
                // A null result would throw NullPointerException here, which leaves the method as
                // a RuntimeException.
                return ((Boolean) result).booleanValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(names);
                    out.writeBoolean(enable);
                } catch (java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
                // invoke sends the call and waits for the reply; the input stream is read only
                // after it returns.
                ref.invoke(call);
                boolean $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    $result = in.readBoolean();
                } catch (java.io.IOException ex) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
                } finally {
                    // done runs in finally, so the call is released whether the read succeeds or
                    // throws.
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Deletes the named properties on the remote side, using operation 3 with one object argument
     * and no result.
     */
    public void deleteResourcePropertesByName(String[] names) throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_deleteResourcePropertesByName_3, new Object[] {
                    names
                }, 2190683278711274016L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(names);
                } catch (java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Takes no arguments, so the reflective path passes null for the argument array and the
     * call-based path opens no output stream before invoking.
     */
    public MRPrototype getMRPrototype() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_getMRPrototype_4, null, 3747273459559511163L);
                return ((MRPrototype) result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                ref.invoke(call);
                Object $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    // readObject can throw ClassNotFoundException when the returned object's class
                    // is not available locally; both it and IOException become UnmarshalException.
                    $result = in.readObject();
                } catch (java.io.IOException ex) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
                } catch (ClassNotFoundException ex) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
                } finally {
                    ref.done(call);
                }
                // The cast runs after done; a returned object of another type raises
                // ClassCastException, which passes through as unchecked.
                return ((MRPrototype) $result);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Sends the requested names and returns the Map read back from the reply. The cast is
     * unchecked for element types because Map is used raw.
     */
    public Map getResourcePropertiesByName(String[] names) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_getResourcePropertiesByName_5, new Object[] {
                    names
                }, -4872998224119027428L);
                return ((Map) result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(names);
                } catch (java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                Object $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    $result = in.readObject();
                } catch (java.io.IOException ex) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
                } catch (ClassNotFoundException ex) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
                } finally {
                    ref.done(call);
                }
                return ((Map) $result);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Operation 6 takes one String array in and returns a raw boolean, unmarshalled the same way
     * as controlMetricsCollection.
     */
    public boolean resetMetricsGroup(String[] names) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_resetMetricsGroup_6, new Object[] {
                    names
                }, 7534556079183056033L);
                return ((Boolean) result).booleanValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(names);
                } catch (java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                boolean $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    $result = in.readBoolean();
                } catch (java.io.IOException ex) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Writes the whole map as one argument, so every key and value in it must be serializable for
     * either path to marshal it.
     */
    public void setResourcePropertiesByName(Map properties) throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_setResourcePropertiesByName_7, new Object[] {
                    properties
                }, -8669745075116017855L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(properties);
                } catch (java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Operation 8 carries two arguments, written in parameter order: the sink first, then the
     * topic array.
     */
    public void subscribeForNotification(NotificationSinkManagmentTopic sink, String[] topics) throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_subscribeForNotification_8, new Object[] {
                        sink, topics
                }, 490789570642073069L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(sink);
                    out.writeObject(topics);
                } catch (java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }
    }
}
