/*
 * Holds one service's name, location and its operations in the order they were added, plus a link
 * to the owning DefinitionInfo. toString prints the name, location and operations but leaves out
 * the definition link.
 */
package com.allevel.richfit.wsdl.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ServiceInfo, 承载一个服务的名称、访问位置及其所有操作
 *
 */
public class ServiceInfo implements Serializable {

	static final long serialVersionUID = -2841769307364818263L;

	private DefinitionInfo definitionInfo;
	private String serviceName;
	private String location;
	/**
	 * Starts empty rather than null, so addOperation and getOperations work on a service that was
	 * never given an operation.
	 */
	private List<OperationInfo> operations = new ArrayList<OperationInfo>();

	/**
	 * Operations keep the order in which they were named.
	 */
	public void addOperation(OperationInfo operation) {
		operations.add(operation);
	}

	public List<OperationInfo> getOperations() {
		// Returns the list field itself, so changes a caller makes to it also change this service.
		return operations;
	}

	public DefinitionInfo getDefinitionInfo() {
		return definitionInfo;
	}

	public void setDefinitionInfo(DefinitionInfo definitionInfo) {
		this.definitionInfo = definitionInfo;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("{ ");
		builder.append("serviceName = ").append(serviceName).append(", ");
		builder.append("location = ").append(location).append(", ");
		// The list's own toString calls each OperationInfo.toString, giving text such as [{ name =
		// find, fault = NotFound }, { name = cancel, fault = null }].
		builder.append("operations = ").append(operations);
		builder.append(" }");
		return builder.toString();
	}
}
