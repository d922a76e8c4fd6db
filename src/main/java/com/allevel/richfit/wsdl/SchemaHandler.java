/*
 * Contract for adding the schema content of one message to a schema holder, with failure reported
 * as WSDLEngineException.
 */
package com.allevel.richfit.wsdl;

import com.allevel.richfit.wsdl.model.MessageInfo;
import com.allevel.richfit.wsdl.model.SchemaInfo;

public interface SchemaHandler {

    void handle(MessageInfo message, SchemaInfo schemaInfo) throws WSDLEngineException;

}
