/*
 * Holds one operation's name, its optional fault and a link back to the ServiceInfo that owns it.
 * toString prints only the name and the fault, never the service, so a service's own listing can
 * embed its operations without printing itself again.
 */
package com.allevel.richfit.wsdl.model;

import java.io.Serializable;

/**
 * OperationInfo, 承载服务中的一个操作
 *
 */
public class OperationInfo implements Serializable {

	static final long serialVersionUID = 7031950244614361072L;

	private ServiceInfo serviceInfo;
	private String name;
	private FaultInfo fault;

	/**
	 * Returns this, so that the operation can be created and linked in one expression.
	 */
	public OperationInfo setServiceInfo(ServiceInfo serviceInfo) {
		this.serviceInfo = serviceInfo;
		return this;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFault(FaultInfo fault) {
		this.fault = fault;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("{ ");
		builder.append("name = ").append(name).append(", ");
		// A missing fault prints as null, giving e.g. { name = cancel, fault = null }.
		builder.append("fault = ").append(fault == null ? null : fault.getName());
		builder.append(" }");
		return builder.toString();
	}
}
