/*
 * Fluent setter over a DefinitionInfo: each call writes the WSDL version or target namespace
 * straight into the wrapped definition and returns this same clause for chaining.
 */
package com.allevel.richfit.wsdl.syntax;

import com.allevel.richfit.wsdl.WSDLVersion;
import com.allevel.richfit.wsdl.model.DefinitionInfo;

public class ConfigClause {

    private DefinitionInfo definition;

    public ConfigClause(DefinitionInfo definition) {
        this.definition = definition;
    }

    public ConfigClause version(WSDLVersion version) {
        definition.setVersion(version);
        return this;
    }

    public ConfigClause targetNamespace(String targetNamespace) {
        definition.setTargetNamespace(targetNamespace);
        return this;
    }


}
