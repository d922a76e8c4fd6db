/*
 * Builds one WSDL service with a single SOAP port and adds it to the definition. createService
 * also triggers BindingBuilder.createBinding, so every call adds a binding to the definition as
 * well.
 */
package com.allevel.richfit.wsdl.impl.wsdl11;

import com.allevel.richfit.wsdl.model.ServiceInfo;
import com.ibm.wsdl.extensions.soap.SOAPAddressImpl;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.extensions.soap.SOAPAddress;

/**
 * ServiceBuilder, 构建Wsdl的Service
 *
 */
public class ServiceBuilder extends Builder {

    private ServiceInfo serviceInfo;

    public ServiceBuilder(Definition definition, ServiceInfo serviceInfo) {
        super(definition);
        this.serviceInfo = serviceInfo;
    }

    public Service createService(BindingBuilder bindingBuilder) {
        Service service = definition.createService();
        service.setQName(qName(serviceInfo.getServiceName()));

        Port port = definition.createPort();
        port.setBinding(bindingBuilder.createBinding(serviceInfo));
        // For service Order, the service is named Order, its port OrderPort, and the bound binding
        // OrderSOAPBinding.
        port.setName(serviceInfo.getServiceName() + "Port");
        //服务的访问位置
        SOAPAddress address = new SOAPAddressImpl();
        // The endpoint address comes straight from the ServiceInfo location and is not checked
        // here.
        address.setLocationURI(serviceInfo.getLocation());
        port.addExtensibilityElement(address);
        service.addPort(port);

        definition.addService(service);
        return service;
    }

}
