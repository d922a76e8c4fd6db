/*
 * Builds a ServiceInfo tied to the definition. The service joins the definition only when name is
 * called, and operation hands control to an OperationClause for the same service.
 */
package com.allevel.richfit.wsdl.syntax;

import com.allevel.richfit.wsdl.model.DefinitionInfo;
import com.allevel.richfit.wsdl.model.ServiceInfo;

public class ServiceClause {
    private DefinitionInfo definition;
    private ServiceInfo service;

    public ServiceClause(DefinitionInfo definition) {
        this.service = new ServiceInfo();
        this.definition = definition;
        this.service.setDefinitionInfo(this.definition);
    }

    public ServiceClause location(String location) {
        service.setLocation(location);
        return this;
    }

    public ServiceClause name(String serviceName) {
        service.setServiceName(serviceName);
        definition.addService(service);
        return this;
    }

    /**
     * This returns an OperationClause, so location and name calls belong before the first
     * operation in a chain.
     */
    public OperationClause operation(String operationName) {
        return new OperationClause(service).name(operationName);
    }
}
