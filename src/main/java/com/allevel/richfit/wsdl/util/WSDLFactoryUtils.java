/*
 * Holds one javax.wsdl factory and one EasyWSDL factory, both created once when the class loads,
 * and hands out readers, writers and empty definitions from them. A factory that cannot be created
 * is logged, and its field stays null. The EasyWSDL methods catch creation errors, log them and
 * return null, so callers must check their result.
 */
package com.allevel.richfit.wsdl.util;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLWriter;

import org.ow2.easywsdl.wsdl.api.WSDLReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WSDLFactoryUtils {
    private static final transient Logger LOGGER = LoggerFactory.getLogger(WSDLFactoryUtils.class);
    private static WSDLFactory JAVAX_WSDL_FACTORY;
    private static org.ow2.easywsdl.wsdl.WSDLFactory EASY_WSDL_FACTORY;
    static {
        // Each factory is created in its own try block, so a failure in the first does not stop
        // the second.
        try {
            JAVAX_WSDL_FACTORY = WSDLFactory.newInstance();
        } catch (WSDLException e) {
            LOGGER.error("Can not crate javax.wsdl.factory.WSDLFactory!!!", e);
        }
        try {
            EASY_WSDL_FACTORY = org.ow2.easywsdl.wsdl.WSDLFactory.newInstance();
        } catch (org.ow2.easywsdl.wsdl.api.WSDLException e) {
            LOGGER.error("Can not crate org.ow2.easywsdl.wsdl.WSDLFactory!!!", e);
        }

    }

    /**
     * Private so the class is used only through its static methods.
     */
    private WSDLFactoryUtils() {
    }

    public static WSDLWriter createJavaxWSDLWriter() {
        return JAVAX_WSDL_FACTORY.newWSDLWriter();
    }

    public static Definition createJavaxWSDLDefinition() {
        return JAVAX_WSDL_FACTORY.newDefinition();
    }



    public static WSDLReader createEasyWSDLReader(){
        try {
            return EASY_WSDL_FACTORY.newWSDLReader();
        } catch (org.ow2.easywsdl.wsdl.api.WSDLException e) {
            LOGGER.error("Can not create org.ow2.easywsdl.wsdl.api.WSDLReader", e);
            return null;
        }
    }

    public static org.ow2.easywsdl.wsdl.api.WSDLWriter createEasyWSDLWriter(){
        try {
            return EASY_WSDL_FACTORY.newWSDLWriter();
        } catch (org.ow2.easywsdl.wsdl.api.WSDLException e) {
            LOGGER.error("Can not create org.ow2.easywsdl.wsdl.api.WSDLWriter", e);
            return null;
        }

    }



}
