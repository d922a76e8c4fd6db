/*
 * Owns a DOM document whose root is an empty xsd:schema element with unqualified element and
 * attribute forms. Callers add schema content to that element, and TypesBuilder embeds it in the
 * WSDL.
 */
package com.allevel.richfit.wsdl.model;

import com.allevel.richfit.wsdl.util.DomUtils;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * SchemaInfo, 承載 XSD
 *
 */
public class SchemaInfo implements Serializable {
	
	static final long serialVersionUID = -6491065561134191380L;

	public static final String NS_SCHEMA_XSD = "http://www.w3.org/2001/XMLSchema";

	private Document document;
	private Element schema;
	
	public SchemaInfo() {
		this.document = DomUtils.newDocument();
		// The element is created in the XSD namespace, and its prefix is set to xsd below so it
		// serializes as xsd:schema, matching the xmlns:xsd declaration.
		this.schema   = document.createElementNS(NS_SCHEMA_XSD, "schema");
		
		schema.setAttribute("xmlns:xsd", NS_SCHEMA_XSD);
		schema.setAttribute("attributeFormDefault", "unqualified");
		schema.setAttribute("elementFormDefault", "unqualified");
        schema.setPrefix("xsd");
		document.appendChild(schema);
	}

	public Document getDocument() {
		return document;
	}

	public Element getSchema() {
		return schema;
	}
	
	/**
	 * Sets the targetNamespace and a tns prefix declaration to the same URI, so the schema content
	 * can refer to its own types as tns names.
	 */
	public void setTargetNamespace(String targetNamespace) {
		schema.setAttribute("targetNamespace", targetNamespace);
		schema.setAttribute("xmlns:tns", targetNamespace);
	}

}
