/*
 * Embeds the single XSD schema element held by the DefinitionInfo in the definition's types
 * section as a schema extension. All services share that one schema.
 */
package com.allevel.richfit.wsdl.impl.wsdl11;

import com.allevel.richfit.wsdl.model.DefinitionInfo;
import com.allevel.richfit.wsdl.model.SchemaInfo;
import com.ibm.wsdl.extensions.schema.SchemaImpl;

import javax.wsdl.Definition;
import javax.wsdl.Types;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * Builder
 * 
 */
public class TypesBuilder extends Builder {

	private DefinitionInfo definitionInfo;

	public TypesBuilder(Definition definition, DefinitionInfo definitionInfo) {
		super(definition);
		this.definitionInfo = definitionInfo;
	}

	// write the schema to the types
	public void createTypes() {
		Types types = definition.createTypes();
		SchemaImpl schemaImpl = new SchemaImpl();
		schemaImpl.setRequired(true);
		// The element type xsd:schema marks this extension as an XML Schema for WSDL readers.
		schemaImpl.setElementType(new QName(SchemaInfo.NS_SCHEMA_XSD, "schema"));
		Element schemaElement = definitionInfo.getSchemaInfo().getSchema();
		schemaImpl.setElement(schemaElement);
		types.addExtensibilityElement(schemaImpl);
		// This replaces any types section set earlier; buildWSDL calls createTypes once, before
		// the services are built.
		definition.setTypes(types);
	}
}
