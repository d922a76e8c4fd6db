/*
 * Builds the SOAP document/literal binding for one port type and registers it in the shared WSDL
 * definition. createBinding names the binding after the service, attaches a SOAP binding
 * extension, and then walks the port type's operations. It turns each one into a binding operation
 * through createBindingOperation, which copies the operation's name and its input and output names
 * and gives each side a literal SOAP body. Only operations already in the port type when
 * createBinding runs are bound.
 */
package com.allevel.richfit.wsdl.impl.wsdl11;

import com.allevel.richfit.wsdl.WSDLNamespaces;
import com.allevel.richfit.wsdl.model.ServiceInfo;
import com.ibm.wsdl.extensions.soap.SOAPBindingImpl;
import com.ibm.wsdl.extensions.soap.SOAPBodyImpl;
import com.ibm.wsdl.extensions.soap.SOAPOperationImpl;

import java.util.Iterator;
import java.util.List;

import javax.wsdl.Binding;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.PortType;
import javax.wsdl.extensions.soap.SOAPBinding;
import javax.wsdl.extensions.soap.SOAPBody;
import javax.wsdl.extensions.soap.SOAPOperation;

/**
 * BindingBuilder, 构建Wsdl的Binding
 *
 */
public class BindingBuilder extends Builder {

    /**
     * Port type whose operations are bound; it is fixed at construction, so
     * PortTypeBuilder.createPortType must have run first.
     */
    private PortType portType;

    public BindingBuilder(Definition definition, PortType portType) {
        super(definition);
        this.portType = portType;
    }

    public Binding createBinding(ServiceInfo serviceInfo) {
        Binding binding = definition.createBinding();
        // For service name Order the binding QName is OrderSOAPBinding in the target namespace,
        // which matches what ServiceBuilder links the port to.
        binding.setQName(qName(serviceInfo.getServiceName() + "SOAPBinding"));

        SOAPBinding soapBinding = new SOAPBindingImpl();
        soapBinding.setStyle("document");
        soapBinding.setTransportURI(WSDLNamespaces.XMLNS_SOAP_BIND_URI);
        binding.addExtensibilityElement(soapBinding);

        binding.setPortType(portType);
        List<Operation> operations = portType.getOperations();
        for (Iterator<Operation> it = operations.iterator(); it.hasNext(); ) {
            Operation opr = it.next();
            BindingOperation operation = createBindingOperation(opr);
            binding.addBindingOperation(operation);
        }
        // Marked as defined here, then added to the definition; createBinding is the only step
        // that registers the binding.
        binding.setUndefined(false);
        definition.addBinding(binding);
        return binding;
    }

    private BindingOperation createBindingOperation(Operation operation) {
        BindingOperation bindingOperation = definition.createBindingOperation();
        BindingInput bindingInput = definition.createBindingInput();
        // The input name must equal the port type operation's input name, e.g. Order as set by
        // OperationBuilder; getInput() is used without a null check, so the operation must have an
        // input.
        bindingInput.setName(operation.getInput().getName());
        SOAPOperation soapOperation = new SOAPOperationImpl();
        soapOperation.setSoapActionURI("");
        soapOperation.setStyle("document");
        bindingOperation.addExtensibilityElement(soapOperation);

        SOAPBody soapBodyInput = new SOAPBodyImpl();
        soapBodyInput.setUse("literal");
        bindingInput.addExtensibilityElement(soapBodyInput);

        BindingOutput bindingOutput = definition.createBindingOutput();
        // Likewise the output name mirrors the operation's output, e.g. OrderResponse, and
        // getOutput() must not be null.
        bindingOutput.setName(operation.getOutput().getName());
        SOAPBody soapBodyOutput = new SOAPBodyImpl();
        soapBodyOutput.setUse("literal");
        bindingOutput.addExtensibilityElement(soapBodyOutput);

        bindingOperation.setName(operation.getName());
        bindingOperation.setBindingInput(bindingInput);
        bindingOperation.setBindingOutput(bindingOutput);
        return bindingOperation;
    }

}
