/*
 * Holds one mutable DefinitionInfo and hands out fluent clauses that are all bound to it. Config
 * and service clauses therefore edit the same definition, which WSDLDefinition reads after calling
 * define().
 */
package com.allevel.richfit.wsdl;

import com.allevel.richfit.wsdl.model.DefinitionInfo;
import com.allevel.richfit.wsdl.syntax.ConfigClause;
import com.allevel.richfit.wsdl.syntax.ServiceClause;

public class WSDLBuilder {

    private DefinitionInfo definition = new DefinitionInfo();

    public ConfigClause config() {
        return new ConfigClause(getDefinition());
    }

    public ServiceClause service(String name) {
        return new ServiceClause(getDefinition()).name(name);
    }

    public ServiceClause service(String name, String location) {
        return new ServiceClause(getDefinition()).name(name).location(location);
    }

    /**
     * WSDLDefinition calls this before it reads the definition. Here it does nothing, so a
     * subclass can override it to call config() and service().
     */
    public void define() {
    }

    public DefinitionInfo getDefinition() {
        return definition;
    }
}
