/*
 * The two WSDL versions a definition can target, each listed with its namespace URI.
 */
package com.allevel.richfit.wsdl;

public enum WSDLVersion {

    WSDL_11("http://schemas.xmlsoap.org/wsdl/"),
    WSDL_20("http://www.w3.org/ns/wsdl");
    private WSDLVersion(String nameSpace) {
    }
}
