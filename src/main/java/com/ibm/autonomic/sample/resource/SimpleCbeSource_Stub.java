package com.ibm.autonomic.sample.resource;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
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

/**
 * Client-side proxy for a remote resource. Each method forwards its call over the inherited remote
 * reference, using either the reflective invoke or the older call protocol, as chosen once in the
 * static initializer.
 */
public final class SimpleCbeSource_Stub
extends RemoteStub
implements NotificationSourceManagementTopic, ResourceTouchPoint, Remote {
    /**
     * The position of each entry is part of the wire contract for the older protocol: the index
     * passed to newCall selects the entry here, so getMRPrototype is 4 and
     * subscribeForNotification is 8. Reordering or inserting entries would send calls to the wrong
     * method.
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
     * Sent with every call on the older protocol; the server rejects the call unless its interface
     * hash matches this value.
     */
    private static final long interfaceHash = 4051517502338345969L;

    private static final long serialVersionUID = 2;

    /**
     * True only when both the probe for the four-argument RemoteRef.invoke and all nine method
     * lookups below succeed.
     */
    private static boolean useNewInvoke;

    private static java.lang.reflect.Method $method_assignManager_0;

    private static java.lang.reflect.Method $method_controlCallOuts_1;

    private static java.lang.reflect.Method $method_controlMetricsCollection_2;

    private static java.lang.reflect.Method $method_deleteResourcePropertesByName_3;

    private static java.lang.reflect.Method $method_getMRPrototype_4;

    private static java.lang.reflect.Method $method_getResourcePropertiesByName_5;

    private static java.lang.reflect.Method $method_resetMetricsGroup_6;

    private static java.lang.reflect.Method $method_setResourcePropertiesByName_7;

    private static java.lang.reflect.Method $method_subscribeForNotification_8;

    // Lazily resolved class references used for the reflective method lookups.
    static Class class$java$rmi$server$RemoteRef;

    static Class class$java$rmi$Remote;

    static Class class$java$lang$reflect$Method;

    static Class class$$Ljava$lang$Object;

    static Class class$com$ibm$autonomic$resource$CommonManagementTopic;

    static Class class$com$ibm$autonomic$manager$NotificationSinkManagmentTopic;

    static Class class$$Ljava$lang$String;

    static Class class$com$ibm$autonomic$resource$MetricsManagementTopic;

    static Class class$com$ibm$autonomic$resource$ManagedResourcePropertiesManagementTopic;

    static Class class$java$util$Map;

    static Class class$com$ibm$autonomic$resource$NotificationSourceManagementTopic;

    static {
        // Probes for RemoteRef.invoke(Remote, Method, Object[], long); if it is absent, getMethod
        // throws NoSuchMethodException and the catch below selects the older protocol.
        try {
            ((class$java$rmi$server$RemoteRef == null) ? (class$java$rmi$server$RemoteRef = _class("java.rmi.server.RemoteRef")) : class$java$rmi$server$RemoteRef).getMethod("invoke", new Class[] {
                    ((class$java$rmi$Remote == null) ? (class$java$rmi$Remote = _class("java.rmi.Remote")) : class$java$rmi$Remote), ((class$java$lang$reflect$Method == null) ? (class$java$lang$reflect$Method = _class("java.lang.reflect.Method")) : class$java$lang$reflect$Method), ((class$$Ljava$lang$Object == null) ? (class$$Ljava$lang$Object = _class("[Ljava.lang.Object;")) : class$$Ljava$lang$Object), long.class
            });
            // Set before the method lookups. If any later lookup throws, the catch resets this to
            // false, so the reflective path never runs with an unresolved Method.
            useNewInvoke = true;
            $method_assignManager_0 = ((class$com$ibm$autonomic$resource$CommonManagementTopic == null) ? (class$com$ibm$autonomic$resource$CommonManagementTopic = _class("com.ibm.autonomic.resource.CommonManagementTopic")) : class$com$ibm$autonomic$resource$CommonManagementTopic).getMethod("assignManager", new Class[] {
                    ((class$com$ibm$autonomic$manager$NotificationSinkManagmentTopic == null) ? (class$com$ibm$autonomic$manager$NotificationSinkManagmentTopic = _class("com.ibm.autonomic.manager.NotificationSinkManagmentTopic")) : class$com$ibm$autonomic$manager$NotificationSinkManagmentTopic)
            });
            $method_controlCallOuts_1 = ((class$com$ibm$autonomic$resource$CommonManagementTopic == null) ? (class$com$ibm$autonomic$resource$CommonManagementTopic = _class("com.ibm.autonomic.resource.CommonManagementTopic")) : class$com$ibm$autonomic$resource$CommonManagementTopic).getMethod("controlCallOuts", new Class[] {
                    ((class$$Ljava$lang$String == null) ? (class$$Ljava$lang$String = _class("[Ljava.lang.String;")) : class$$Ljava$lang$String), Boolean.TYPE
            });
            $method_controlMetricsCollection_2 = ((class$com$ibm$autonomic$resource$MetricsManagementTopic == null) ? (class$com$ibm$autonomic$resource$MetricsManagementTopic = _class("com.ibm.autonomic.resource.MetricsManagementTopic")) : class$com$ibm$autonomic$resource$MetricsManagementTopic).getMethod("controlMetricsCollection", new Class[] {
                    ((class$$Ljava$lang$String == null) ? (class$$Ljava$lang$String = _class("[Ljava.lang.String;")) : class$$Ljava$lang$String), Boolean.TYPE
            });
            $method_deleteResourcePropertesByName_3 = ((class$com$ibm$autonomic$resource$ManagedResourcePropertiesManagementTopic == null) ? (class$com$ibm$autonomic$resource$ManagedResourcePropertiesManagementTopic = _class("com.ibm.autonomic.resource.ManagedResourcePropertiesManagementTopic")) : class$com$ibm$autonomic$resource$ManagedResourcePropertiesManagementTopic).getMethod("deleteResourcePropertesByName", new Class[] {
                    ((class$$Ljava$lang$String == null) ? (class$$Ljava$lang$String = _class("[Ljava.lang.String;")) : class$$Ljava$lang$String)
            });
            $method_getMRPrototype_4 = ((class$com$ibm$autonomic$resource$CommonManagementTopic == null) ? (class$com$ibm$autonomic$resource$CommonManagementTopic = _class("com.ibm.autonomic.resource.CommonManagementTopic")) : class$com$ibm$autonomic$resource$CommonManagementTopic).getMethod("getMRPrototype", new Class[] {
            });
            $method_getResourcePropertiesByName_5 = ((class$com$ibm$autonomic$resource$ManagedResourcePropertiesManagementTopic == null) ? (class$com$ibm$autonomic$resource$ManagedResourcePropertiesManagementTopic = _class("com.ibm.autonomic.resource.ManagedResourcePropertiesManagementTopic")) : class$com$ibm$autonomic$resource$ManagedResourcePropertiesManagementTopic).getMethod("getResourcePropertiesByName", new Class[] {
                    ((class$$Ljava$lang$String == null) ? (class$$Ljava$lang$String = _class("[Ljava.lang.String;")) : class$$Ljava$lang$String)
            });
            $method_resetMetricsGroup_6 = ((class$com$ibm$autonomic$resource$MetricsManagementTopic == null) ? (class$com$ibm$autonomic$resource$MetricsManagementTopic = _class("com.ibm.autonomic.resource.MetricsManagementTopic")) : class$com$ibm$autonomic$resource$MetricsManagementTopic).getMethod("resetMetricsGroup", new Class[] {
                    ((class$$Ljava$lang$String == null) ? (class$$Ljava$lang$String = _class("[Ljava.lang.String;")) : class$$Ljava$lang$String)
            });
            $method_setResourcePropertiesByName_7 = ((class$com$ibm$autonomic$resource$ManagedResourcePropertiesManagementTopic == null) ? (class$com$ibm$autonomic$resource$ManagedResourcePropertiesManagementTopic = _class("com.ibm.autonomic.resource.ManagedResourcePropertiesManagementTopic")) : class$com$ibm$autonomic$resource$ManagedResourcePropertiesManagementTopic).getMethod("setResourcePropertiesByName", new Class[] {
                    ((class$java$util$Map == null) ? (class$java$util$Map = _class("java.util.Map")) : class$java$util$Map)
            });
            $method_subscribeForNotification_8 = ((class$com$ibm$autonomic$resource$NotificationSourceManagementTopic == null) ? (class$com$ibm$autonomic$resource$NotificationSourceManagementTopic = _class("com.ibm.autonomic.resource.NotificationSourceManagementTopic")) : class$com$ibm$autonomic$resource$NotificationSourceManagementTopic).getMethod("subscribeForNotification", new Class[] {
                    ((class$com$ibm$autonomic$manager$NotificationSinkManagmentTopic == null) ? (class$com$ibm$autonomic$manager$NotificationSinkManagmentTopic = _class("com.ibm.autonomic.manager.NotificationSinkManagmentTopic")) : class$com$ibm$autonomic$manager$NotificationSinkManagmentTopic), ((class$$Ljava$lang$String == null) ? (class$$Ljava$lang$String = _class("[Ljava.lang.String;")) : class$$Ljava$lang$String)
            });
        } catch (NoSuchMethodException e) {
            // Every method then uses newCall, invoke and done with the operation index and
            // interfaceHash.
            useNewInvoke = false;
        }
    }

    public SimpleCbeSource_Stub() {
        super();
    }

    public SimpleCbeSource_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Wraps ClassNotFoundException in an Error so this can be called inside the static
     * initializer's expressions without its own handler. A missing class then fails class
     * initialization.
     */
    static Class _class(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public void assignManager(NotificationSinkManagmentTopic arg1) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The long is the per-method hash the server matches to choose the method, so it
                // must agree with the server's interface.
                ref.invoke(this, $method_assignManager_0, new Object[] {
                    arg1
                }, 8174596705638257010L);
            } else {
                // Index 0 selects assignManager in the operations array.
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg1);
                } catch (java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                // There is no return value to read, so the call is released straight after invoke.
                ref.done(call);
            }
        } catch (RuntimeException ex) {
            // Runtime and remote exceptions pass through unchanged. Any other checked exception
            // from invoke is wrapped in UnexpectedException, because only RemoteException is
            // declared.
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
        }
    }

    public void controlCallOuts(String[] arg1, boolean arg2) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The primitive must be boxed to fit the Object[] argument array.
                ref.invoke(this, $method_controlCallOuts_1, new Object[] {
                        arg1, new Boolean(arg2)
                }, 3673249916729021550L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg1);
                    // The write order, array then boolean, must match the order in which the
                    // server reads the arguments.
                    out.writeBoolean(arg2);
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

    public boolean controlMetricsCollection(String[] arg1, boolean arg2) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_controlMetricsCollection_2, new Object[] {
                        arg1, new Boolean(arg2)
                }, -7325254495268675643L);
                // The reply arrives as a boxed Boolean; a null result would throw
                // NullPointerException here.
                return ((Boolean) result).booleanValue();
            } else {
                // Index 2 selects controlMetricsCollection.
                RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg1);
                    out.writeBoolean(arg2);
                } catch (java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
                ref.invoke(call);
                boolean $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    // The return value is read as a raw primitive on this path, matching the
                    // server's writeBoolean.
                    $result = in.readBoolean();
                } catch (java.io.IOException ex) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
                } finally {
                    // Done runs in finally so the call is released even when reading the result
                    // fails.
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

    public void deleteResourcePropertesByName(String[] arg1) throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_deleteResourcePropertesByName_3, new Object[] {
                    arg1
                }, 2190683278711274016L);
            } else {
                // Index 3 selects deleteResourcePropertesByName.
                RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg1);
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

    public MRPrototype getMRPrototype() throws RemoteException {
        try {
            if (useNewInvoke) {
                // A null argument array stands for a method with no parameters.
                Object result = ref.invoke(this, $method_getMRPrototype_4, null, 3747273459559511163L);
                return ((MRPrototype) result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                // No arguments are written for this operation, so the call is invoked directly
                // without opening the output stream.
                ref.invoke(call);
                Object $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    // ClassNotFoundException is possible when the returned object's class cannot
                    // be loaded locally; it is reported as UnmarshalException.
                    $result = in.readObject();
                } catch (java.io.IOException ex) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
                } catch (ClassNotFoundException ex) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
                } finally {
                    ref.done(call);
                }
                // A reply of another type throws ClassCastException, which reaches the caller
                // through the RuntimeException rethrow.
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

    public Map getResourcePropertiesByName(String[] arg1) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_getResourcePropertiesByName_5, new Object[] {
                    arg1
                }, -4872998224119027428L);
                // Raw Map: neither keys nor values are type-checked here.
                return ((Map) result);
            } else {
                // Index 5 selects getResourcePropertiesByName.
                RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg1);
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

    public boolean resetMetricsGroup(String[] arg1) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_resetMetricsGroup_6, new Object[] {
                    arg1
                }, 7534556079183056033L);
                // The same boxed-Boolean unwrapping applies as in controlMetricsCollection.
                return ((Boolean) result).booleanValue();
            } else {
                // Index 6 selects resetMetricsGroup.
                RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg1);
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

    public void setResourcePropertiesByName(Map arg1) throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_setResourcePropertiesByName_7, new Object[] {
                    arg1
                }, -8669745075116017855L);
            } else {
                // Index 7 selects setResourcePropertiesByName.
                RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // The whole map is serialized, so every key and value must be serializable or
                    // the write fails as a MarshalException.
                    out.writeObject(arg1);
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

    public void subscribeForNotification(NotificationSinkManagmentTopic arg1, String[] arg2) throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_subscribeForNotification_8, new Object[] {
                        arg1, arg2
                }, 490789570642073069L);
            } else {
                // Index 8 selects subscribeForNotification.
                RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // Sink first, then the names, in the same order as the method parameters.
                    out.writeObject(arg1);
                    out.writeObject(arg2);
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
