/*
 * Shared namespace URI constants for XML Schema, SOAP binding, the WSDL 1.1 default namespace, the
 * SOAP HTTP transport and the service target namespace.
 */
package com.allevel.richfit.wsdl;

public interface WSDLNamespaces {

    String XMLNS_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
    String XMLNS_SOAP = "http://schemas.xmlsoap.org/wsdl/soap/";
    String XMLNS_WSDL_DEFAULT = "http://schemas.xmlsoap.org/wsdl/";
    String XMLNS_SOAP_BIND_URI = "http://schemas.xmlsoap.org/soap/http";
    String XMLNS_TARGET_NS = "http://www.service-bus.example/esb";

}
