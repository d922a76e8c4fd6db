/*
 * Holds the input for WSDL generation: the version, the target namespace, one schema and the
 * services keyed by service name. A new instance starts at WSDL 1.1 with a default namespace and
 * an empty schema. toString renders the version, namespace and services on one line.
 */
package com.allevel.richfit.wsdl.model;

import com.allevel.richfit.wsdl.WSDLVersion;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * DefinitionInfo本身模拟Definition,承载着代表一个wsdl所要表达的所有信息
 *
 */
public class DefinitionInfo implements Serializable {

	static final long serialVersionUID = 4547754804681707896L;

	private WSDLVersion version = WSDLVersion.WSDL_11;
	private String targetNamespace = "http://www.company.example/esb";
	private SchemaInfo schemaInfo = new SchemaInfo();
	private Map<String, ServiceInfo> services = new HashMap<String, ServiceInfo>();

	public void addService(ServiceInfo service) {
		// Keyed by name, so adding a second service with the same name replaces the first.
		services.put(service.getServiceName(), service);
	}

	/**
	 * The map itself is returned, so changes made through it change this object.
	 */
	public Map<String, ServiceInfo> getServices() {
		return services;
	}

	public SchemaInfo getSchemaInfo() {
		return schemaInfo;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	/**
	 * This does not update the schema's targetNamespace; SchemaInfo.setTargetNamespace must be
	 * called separately.
	 */
	public void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}

	public WSDLVersion getVersion() {
		return version;
	}

	public void setVersion(WSDLVersion version) {
		this.version = version;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[WSDLDefinition] = { ");
		builder.append("version = ").append(version).append(", ");
		builder.append("targetNamespace = ").append(targetNamespace).append(", ");
		appendService(builder);
		builder.append("}");
		return builder.toString();
	}

	private void appendService(StringBuilder builder) {
		// With no services the section is left out; otherwise the first service is appended alone
		// and each later one after a comma, e.g. services = { A, B }.
		if (!services.isEmpty()) {
			builder.append("services = { ");
			Iterator<ServiceInfo> it = services.values().iterator();
			ServiceInfo si = it.next();
			builder.append(si);
			for (; it.hasNext();) {
				si = it.next();
				builder.append(", ").append(si);
			}
			builder.append(" }");
		}
	}
}
