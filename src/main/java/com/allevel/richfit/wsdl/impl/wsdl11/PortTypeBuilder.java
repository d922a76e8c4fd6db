/*
 * Builds one service's port type, named after the service plus PortType, with one operation per
 * OperationInfo in that service, and adds it to the definition. Each operation and its messages
 * come from the OperationBuilder passed in.
 */
package com.allevel.richfit.wsdl.impl.wsdl11;

import com.allevel.richfit.wsdl.model.OperationInfo;
import com.allevel.richfit.wsdl.model.ServiceInfo;

import java.util.List;

import javax.wsdl.Definition;
import javax.wsdl.PortType;

/**
 * PortTypeBuilder, 构建WsdlPortType
 *
 */
public class PortTypeBuilder extends Builder {

    private ServiceInfo serviceInfo;

    public PortTypeBuilder(Definition definition, ServiceInfo serviceInfo) {
        super(definition);
        this.serviceInfo = serviceInfo;
    }

    public PortType createPortType(OperationBuilder operationBuilder) {

        PortType portType = definition.createPortType();
        portType.setQName(qName(serviceInfo.getServiceName() + "PortType"));
        List<OperationInfo> operations = serviceInfo.getOperations();

        // An empty operation list gives a port type with no operations, and so a binding with
        // none.
        for (OperationInfo oi : operations) {
            portType.addOperation(operationBuilder.createOperation(oi));
        }

        portType.setUndefined(false);
        definition.addPortType(portType);
        return portType;
    }

}
