/*
 * Handles a message by building its schema declarations into the schema element held by the
 * SchemaInfo, using a new SchemaBuilder for each call. The code shown never throws
 * WSDLEngineException itself.
 */
package com.allevel.richfit.wsdl.impl;

import com.allevel.richfit.wsdl.SchemaHandler;
import com.allevel.richfit.wsdl.WSDLEngineException;
import com.allevel.richfit.wsdl.model.MessageInfo;
import com.allevel.richfit.wsdl.model.SchemaInfo;

public class SimpleSchemaHandler implements SchemaHandler {

    public void handle(MessageInfo message, SchemaInfo schemaInfo) throws WSDLEngineException {
        SchemaBuilder builder = new SchemaBuilder(schemaInfo.getSchema());
        builder.build(message);
    }
}
