/*
 * Assembles a complete WSDL 1.1 definition from a DefinitionInfo. Namespaces and the target
 * namespace go in first, because each builder's QNameFactory reads the target namespace when the
 * builder is constructed. Types are added next. Then, for each service, the calls nest from the
 * inside out: operations and messages, the port type, the binding, and finally the service and its
 * port.
 */
package com.allevel.richfit.wsdl.impl.wsdl11;

import com.allevel.richfit.wsdl.WSDLNamespaces;
import com.allevel.richfit.wsdl.model.DefinitionInfo;
import com.allevel.richfit.wsdl.model.ServiceInfo;
import com.allevel.richfit.wsdl.util.WSDLFactoryUtils;

import java.util.Map;

import javax.wsdl.Definition;

/**
 * WSDLVersion11Builder, 构建WSDL1.1协议的WSDL文档
 *
 */
public class WSDLVersion11Builder {

    /**
     * Only static methods; instances are not needed.
     */
    private WSDLVersion11Builder() {
    }

    public static Definition buildWSDL(DefinitionInfo definitionInfo) {
        Definition definition = WSDLFactoryUtils.createJavaxWSDLDefinition();
        //加入命名空间
        addNamespace(definition, definitionInfo);

        new TypesBuilder(definition, definitionInfo).createTypes();
        Map<String, ServiceInfo> services = definitionInfo.getServices();
        // Services come from a HashMap, so their order in the definition need not match the order
        // in which they were added.
        for (ServiceInfo service : services.values()) {
            new ServiceBuilder(definition, service)
                    .createService(new BindingBuilder(definition,
                            new PortTypeBuilder(definition, service).createPortType(new OperationBuilder(definition))));
        }
        return definition;
    }

    private static void addNamespace(Definition definition, DefinitionInfo definitionInfo) {
        // The tns prefix and the target namespace use the same URI, so the QNames the builders
        // create fall under tns.
        definition.addNamespace("tns", definitionInfo.getTargetNamespace());
        definition.setTargetNamespace(definitionInfo.getTargetNamespace());
        definition.addNamespace("xsd", WSDLNamespaces.XMLNS_XML_SCHEMA);
        definition.addNamespace("soap", WSDLNamespaces.XMLNS_SOAP);
        definition.addNamespace("wsdl", WSDLNamespaces.XMLNS_WSDL_DEFAULT);
    }
}
