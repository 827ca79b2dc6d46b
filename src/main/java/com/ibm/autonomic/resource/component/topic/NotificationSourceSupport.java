package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
import com.ibm.autonomic.resource.component.properties.PropertyMapping;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public interface NotificationSourceSupport extends PropertyMapping {

	public void subscribeForNotification(NotificationSinkManagmentTopic mTopic, String[] topics);

	/**
	 * @param cbe -  cbe to be sent 
	 * @param topic - topic of cbe to be sent
	 */	
	public boolean publishMessage(CommonBaseEvent cbe, String topic);

}
