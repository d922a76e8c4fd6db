/*
 * Builds one operation of a service through chained calls. The constructor creates an operation
 * bound to the service, name registers it, and input or output turn a message string into a named
 * MessageInfo that a SchemaHandler folds into the definition's schema. Message names come from the
 * operation name, so name must be called before input or output. Calling operation starts a fresh
 * clause on the same service, so several operations can be declared in one chain.
 */
package com.allevel.richfit.wsdl.syntax;

import com.allevel.richfit.wsdl.SchemaHandler;
import com.allevel.richfit.wsdl.WSDLEngineException;
import com.allevel.richfit.wsdl.impl.SimpleSchemaHandler;
import com.allevel.richfit.wsdl.model.FaultInfo;
import com.allevel.richfit.wsdl.model.MessageInfo;
import com.allevel.richfit.wsdl.model.OperationInfo;
import com.allevel.richfit.wsdl.model.SchemaInfo;
import com.allevel.richfit.wsdl.model.ServiceInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperationClause {
    private static final transient Logger LOGGER = LoggerFactory.getLogger(OperationClause.class);

    /**
     * One handler instance is shared by every clause that uses the one-argument input or output.
     */
    private static final SchemaHandler DEFAULT_SCHEMA_HANDLER = new SimpleSchemaHandler();

    protected ServiceInfo service;
    private OperationInfo operation;
    private SchemaInfo schemaInfo;

    public OperationClause(ServiceInfo service) {
        this.service = service;
        this.operation = new OperationInfo().setServiceInfo(service);
    }

    public OperationClause name(String operationName) {
        operation.setName(operationName);
        service.addOperation(operation);
        return this;
    }

    public OperationClause input(String message) {
        handle(DEFAULT_SCHEMA_HANDLER, inputMessage(message), "Iutput message error!");
        return this;
    }

    public OperationClause output(String message) {
        handle(DEFAULT_SCHEMA_HANDLER, outputMessage(message), "Output message error!");
        return this;
    }

    public OperationClause input(String message, SchemaHandler handler) {
        handle(handler, inputMessage(message), "Iutput message error!");
        return this;
    }

    public OperationClause output(String message, SchemaHandler handler) {
        handle(handler, outputMessage(message), "Output message error!");
        return this;
    }

    public OperationClause fault(String name) {
        operation.setFault(new FaultInfo(name));
        return this;
    }

    public OperationClause operation(String operationName) {
        return new OperationClause(service).name(operationName);
    }

    /**
     * A handler failure is logged and passed on unchecked, so the caller sees the rejected message.
     */
    private void handle(SchemaHandler handler, MessageInfo messageInfo, String error) {
        try {
            handler.handle(messageInfo, getSchema());
        } catch (WSDLEngineException e) {
            LOGGER.error(error, e);
            throw new IllegalArgumentException(error, e);
        }
    }


    private MessageInfo inputMessage(String message) {
        return MessageInfo.message(operation.getName(), message);
    }

    private MessageInfo outputMessage(String message) {
        // Output messages take the operation name plus "Response", so an operation named getUser
        // yields a message named getUserResponse.
        return MessageInfo.message(operation.getName() + "Response", message);
    }

    private SchemaInfo getSchema() {
        // The schema is fetched and given the definition's target namespace only on first use, so
        // that namespace must be set before the first input or output; a namespace set later is
        // not copied into this schema.
        if (schemaInfo == null) {
            schemaInfo = service.getDefinitionInfo().getSchemaInfo();
            schemaInfo.setTargetNamespace(service.getDefinitionInfo().getTargetNamespace());
        }
        return schemaInfo;
    }


}
