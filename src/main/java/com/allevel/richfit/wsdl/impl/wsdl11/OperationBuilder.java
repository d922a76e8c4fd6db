/*
 * Turns one OperationInfo into a request-response WSDL operation and creates and registers its two
 * messages. For operation name Order, the input and its message are named Order, and the output
 * and its message are named OrderResponse. Each message carries a single part called parameters
 * that refers to the schema element with the same qualified name. The operation is returned rather
 * than added to the definition; PortTypeBuilder adds it to a port type.
 */
package com.allevel.richfit.wsdl.impl.wsdl11;

import com.allevel.richfit.wsdl.model.OperationInfo;

import javax.wsdl.Definition;
import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.OperationType;
import javax.wsdl.Output;
import javax.wsdl.Part;

/**
 * OperationBuilder, 构建Wsdl的Operation
 *
 */
public class OperationBuilder extends Builder {

    public OperationBuilder(Definition definition) {
        super(definition);
    }

    public Operation createOperation(OperationInfo oi) {
        Operation operation = definition.createOperation();
        String operationName = oi.getName();
        operation.setName(operationName);
        Input input = definition.createInput();
        Output output = definition.createOutput();

        input.setName(operationName);
        input.setMessage(createInputMessage(oi));
        output.setName(operationName + "Response");
        output.setMessage(createOutputMessage(oi));

        operation.setInput(input);
        operation.setOutput(output);
        // Request-response style matches the single input and single output set above.
        operation.setStyle(OperationType.REQUEST_RESPONSE);
        operation.setUndefined(false);
        return operation;
    }

    private Message createInputMessage(OperationInfo oi) {
        Message message = definition.createMessage();
        message.setQName(qName(oi.getName()));
        Part part = definition.createPart();
        part.setName("parameters");
        // The part points at a global element with the message's own name, so the schema in the
        // types section is expected to declare Order and OrderResponse elements.
        part.setElementName(qName(oi.getName()));
        message.addPart(part);
        message.setUndefined(false);
        definition.addMessage(message);
        return message;
    }

    /**
     * Calling createOperation twice for the same name adds two messages with equal QNames to the
     * definition.
     */
    private Message createOutputMessage(OperationInfo oi) {
        Message message = definition.createMessage();
        message.setQName(qName(oi.getName() + "Response"));
        Part part = definition.createPart();
        part.setName("parameters");
        part.setElementName(qName(oi.getName() + "Response"));
        message.addPart(part);
        message.setUndefined(false);
        definition.addMessage(message);
        return message;
    }

}
