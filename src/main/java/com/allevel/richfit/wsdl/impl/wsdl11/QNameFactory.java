/*
 * Qualifies each local name with the target namespace fixed at construction, returning a new QName
 * on every call.
 */
package com.allevel.richfit.wsdl.impl.wsdl11;

import javax.xml.namespace.QName;

/**
 * QName工厂类
 *
 */
public class QNameFactory {

    private String targetNamespace;

    public QNameFactory(String targetNamespace) {
        this.targetNamespace = targetNamespace;
    }

    public QName qName(String name) {
        return new QName(targetNamespace, name);
    }
}
