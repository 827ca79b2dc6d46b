package com.ibm.autonomic.resource;

/**
 *  Describes an operation's usage of a resource.
 *  The class and its instances form an enumeration of possible values
 *  for the object's two fields, when used.
 *  @param blocking indicates whether the operation would "hang"
 *  until the resource was available. If true/false, the operation
 *  will wait/fail respectively if the target resource is not available.
 *  @param notAvailable an alternate course of action, either fail
 *  (return immediately), degrade (proceed with a degraded version),
 *  or switch (proceed with another resource), which is selected only
 *  if "blocking" is false, ie, when the caller does not wish to wait
 *  for resource availability.
 */
public class UsageImpact {
    /**
     * Defaults to false, so a new instance is non-blocking, with notAvailable null until assigned.
     */
    public boolean blocking;
    /**
     * Only consulted when blocking is false. NotAvailEnum does not override equals, so compare it
     * against FAIL, DEGRADE or SWITCH by reference.
     */
    public NotAvailEnum notAvailable;

    /** Used to create an enumeration type with sub-values. */
    public static class NotAvailEnum {
	private String which;

	/** Creates an enumeration literal. */
	protected NotAvailEnum(String which) {
	    // The protected constructor lets subclasses add literals beyond the three declared here.
	    this.which = which;
	}
    }

    /**
     * Indicates that the operation will fail
     * when the resource is not available.
     */
    public static final NotAvailEnum FAIL = 
	new NotAvailEnum("FAIL");

    /**
     * Indicates that the operation will degrade
     * when the resource is not available.
     */
    public static final NotAvailEnum DEGRADE =
	new NotAvailEnum("DEGRADE");

    /**
     * Indicates that the operation will switch to
     * another resource when the resource is not available.
     */
    public static final NotAvailEnum SWITCH =
	new NotAvailEnum("SWITCH");
}
