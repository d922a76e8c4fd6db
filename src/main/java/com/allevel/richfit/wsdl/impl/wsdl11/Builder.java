/*
 * Shared base for the WSDL part builders: it holds the definition they add to and qualifies local
 * names in that definition's target namespace.
 */
package com.allevel.richfit.wsdl.impl.wsdl11;

import javax.wsdl.Definition;
import javax.xml.namespace.QName;

/**
 * Builder
 *
 */
public abstract class Builder {

    protected Definition definition;

    protected QNameFactory qNameFactory;

    public Builder(Definition definition) {
        this.definition = definition;
        // The namespace is read once here, so it must be set on the definition before any builder
        // is created.
        qNameFactory = new QNameFactory(definition.getTargetNamespace());
    }

    protected QName qName(String name) {
        return qNameFactory.qName(name);
    }
}
