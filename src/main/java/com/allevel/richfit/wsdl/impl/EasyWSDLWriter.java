/*
 * Produces WSDL text in several steps: it builds a WSDL 1.1 javax.wsdl Definition, writes it to
 * bytes, reads those bytes back as an EasyWSDL Description, and writes that description to a
 * string. All of this happens once, in the constructor. Afterwards writeTo only copies the stored
 * string to a sink. The javax writer, EasyWSDL writer and EasyWSDL reader are static, created once
 * when the class loads and shared by every instance.
 */
package com.allevel.richfit.wsdl.impl;

import com.allevel.richfit.wsdl.WSDLWriter;
import com.allevel.richfit.wsdl.impl.wsdl11.WSDLVersion11Builder;
import com.allevel.richfit.wsdl.model.DefinitionInfo;
import com.allevel.richfit.wsdl.util.WSDLFactoryUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URISyntaxException;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;

import org.ow2.easywsdl.wsdl.api.Description;
import org.ow2.easywsdl.wsdl.api.WSDLReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

public class EasyWSDLWriter implements WSDLWriter {

    private static final transient Logger LOGGER = LoggerFactory.getLogger(EasyWSDLWriter.class);
    private static org.ow2.easywsdl.wsdl.api.WSDLWriter easyWriter = WSDLFactoryUtils.createEasyWSDLWriter();
    private static javax.wsdl.xml.WSDLWriter javaxWriter = WSDLFactoryUtils.createJavaxWSDLWriter();
    private static WSDLReader easyReader = WSDLFactoryUtils.createEasyWSDLReader();

    private String description;

    public EasyWSDLWriter(DefinitionInfo definitionInfo) {
        Definition wsdl11Definition = WSDLVersion11Builder.buildWSDL(definitionInfo);
        // A write failure in writeText leaves the stored text empty instead of failing construction.
        this.description = writeText(convert(wsdl11Definition));
    }

    /**
     * Round-trips through XML bytes, because the definition is built with javax.wsdl while the
     * output is written by EasyWSDL. If either the write or the read step fails, the error is
     * logged and null is returned.
     */
    private Description convert(Definition definition) {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        try {
            javaxWriter.writeWSDL(definition, sink);
        } catch (WSDLException e) {
            LOGGER.error("Write Definition to ByteArrayOutputStream error.", e);
            return null;
        }

        // Holds whichever of the three reader exceptions occurred, so a single log call reports
        // it.
        Exception exception = null;
        ByteArrayInputStream  byteStream = new ByteArrayInputStream(sink.toByteArray());
        try {
            return easyReader.read(new InputSource(byteStream));
        } catch (org.ow2.easywsdl.wsdl.api.WSDLException e) {
            exception = e;
        } catch (MalformedURLException e) {
            exception = e;
        } catch (URISyntaxException e) {
            exception = e;
        }
        LOGGER.error("Read Description from InputSource error.", exception);
        return null;
    }

    /**
     * On an EasyWSDL write error, logs it and returns an empty string, which writeTo will then
     * emit.
     */
    private String writeText(Description description) {
        try {
            return easyWriter.writeWSDL(description);
        } catch (org.ow2.easywsdl.wsdl.api.WSDLException e) {
            LOGGER.error("", e);
            return "";
        }
    }

    /**
     * Writes the text built at construction. An IOException is logged, not rethrown, and the sink
     * is neither flushed nor closed here.
     */
    public void writeTo(Writer sink) {
        try {
            sink.write(description);
        } catch (IOException e) {
            LOGGER.error("", e);
        }
    }

    public void writeTo(OutputStream sink) {
        try {
            // getBytes() with no argument uses the platform default charset, so the encoded bytes
            // depend on the JVM's default encoding.
            sink.write(description.getBytes());
        } catch (IOException e) {
            LOGGER.error("", e);
        }
    }
}
