/*
 * Checks that DescriptionConverter maps a builder's definition onto an EasyWSDL Description for
 * WSDL 1.1 and for WSDL 2.0. The checks cover the target namespace, the types schema, the service
 * endpoint and the interface with its operations in order. For WSDL 2.0 they also cover the link
 * from service to interface and the message exchange pattern.
 */
package com.allevel.richfit.wsdl.impl;

import static org.junit.Assert.assertEquals;

import com.allevel.richfit.wsdl.WSDLBuilder;
import com.allevel.richfit.wsdl.WSDLVersion;

import javax.xml.namespace.QName;

import org.junit.Test;
import org.ow2.easywsdl.wsdl.api.Description;
import org.ow2.easywsdl.wsdl.api.InterfaceType;
import org.ow2.easywsdl.wsdl.api.Service;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfOperation;

public class DescriptionConverterTest {

    private static final String NS = "http://www.company.example/order";

    /**
     * Builds the definition straight through config and service, with no define override.
     * Operations are added without messages, so the conversion is tested without any schema
     * content.
     */
    private static Description convert(WSDLVersion version) throws Exception {
        WSDLBuilder builder = new WSDLBuilder();
        builder.config().targetNamespace(NS).version(version);
        builder.service("Order", "http://localhost:8080/order").operation("find").operation("cancel");
        return new DescriptionConverter(builder.getDefinition()).convert();
    }

    @Test
    public void convertsWsdl11() throws Exception {
        Description description = convert(WSDLVersion.WSDL_11);
        assertEquals(NS, description.getTargetNamespace());
        // The types section holds the one schema, in the target namespace.
        assertEquals(1, description.getTypes().getSchemas().size());
        assertEquals(NS, description.getTypes().getSchemas().get(0).getTargetNamespace());
        Service service = description.getService(new QName(NS, "Order"));
        // The endpoint is named after the service plus _Endpoint and carries the service location
        // as its address.
        assertEquals("Order_Endpoint", service.getEndpoints().get(0).getName());
        assertEquals("http://localhost:8080/order", service.getEndpoints().get(0).getAddress());
        // The interface is named after the service plus _interface in the target namespace. Its
        // operations keep their order, find then cancel.
        InterfaceType itf = description.getInterface(new QName(NS, "Order_interface"));
        assertEquals(2, itf.getOperations().size());
        assertEquals("find", itf.getOperations().get(0).getQName().getLocalPart());
        assertEquals("cancel", itf.getOperations().get(1).getQName().getLocalPart());
    }

    @Test
    public void convertsWsdl20WithPatternAndInterfaceLink() throws Exception {
        Description description = convert(WSDLVersion.WSDL_20);
        Service service = description.getService(new QName(NS, "Order"));
        InterfaceType itf = description.getInterface(new QName(NS, "Order_interface"));
        // In WSDL 2.0 the service refers to its interface directly. The test expects the service's
        // interface to equal the one looked up by name.
        assertEquals(itf, service.getInterface());
        assertEquals("http://localhost:8080/order", service.getEndpoints().get(0).getAddress());
        // cancel was given no messages, yet its pattern is expected to be IN_OUT, so the pattern
        // does not depend on the messages given.
        assertEquals(AbsItfOperation.MEPPatternConstants.IN_OUT, itf.getOperation(new QName(NS, "cancel")).getPattern());
    }
}
