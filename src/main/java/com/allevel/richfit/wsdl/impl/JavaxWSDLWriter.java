/*
 * Builds a WSDL 1.1 javax.wsdl Definition from the DefinitionInfo once, at construction. Each
 * writeTo call serializes it through this instance's own javax writer. Write errors are logged and
 * not rethrown, so callers get no signal of incomplete output.
 */
package com.allevel.richfit.wsdl.impl;

import com.allevel.richfit.wsdl.WSDLWriter;
import com.allevel.richfit.wsdl.impl.wsdl11.WSDLVersion11Builder;
import com.allevel.richfit.wsdl.model.DefinitionInfo;
import com.allevel.richfit.wsdl.util.WSDLFactoryUtils;

import java.io.OutputStream;
import java.io.Writer;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JavaxWSDLWriter implements WSDLWriter {

    private static final transient Logger LOGGER = LoggerFactory.getLogger(JavaxWSDLWriter.class);

    private Definition definition;

    private javax.wsdl.xml.WSDLWriter wsdlWriter = WSDLFactoryUtils.createJavaxWSDLWriter();

    public JavaxWSDLWriter(DefinitionInfo definitionInfo) {
        definition = WSDLVersion11Builder.buildWSDL(definitionInfo);
    }

    /**
     * Each call serializes the stored definition afresh, so one instance can be written to several
     * sinks.
     */
    public void writeTo(Writer sink) {
        try {
            wsdlWriter.writeWSDL(definition, sink);
        } catch (WSDLException e) {
            LOGGER.error("Write WSDL Definition error!!", e);
        }
    }

    public void writeTo(OutputStream sink) {
        try {
            wsdlWriter.writeWSDL(definition, sink);
        } catch (WSDLException e) {
            LOGGER.error("Write WSDL Definition error!!", e);
        }
    }
}
