/*
 * Chooses the output writer for a builder. It runs the builder's define hook, then returns a
 * JavaxWSDLWriter for WSDL 1.1 and an EasyWSDLWriter for any other version.
 */
package com.allevel.richfit.wsdl;

import com.allevel.richfit.wsdl.impl.EasyWSDLWriter;
import com.allevel.richfit.wsdl.impl.JavaxWSDLWriter;
import com.allevel.richfit.wsdl.model.DefinitionInfo;

public class WSDLDefinition {

    public WSDLWriter defineWSDL(WSDLBuilder builder) {
        builder.define();
        DefinitionInfo definition = builder.getDefinition();
        // Identity check on the enum, so a null version also falls to the EasyWSDLWriter branch.
        if (WSDLVersion.WSDL_11 == definition.getVersion()) {
            return new JavaxWSDLWriter(definition);
        } else {
            return new EasyWSDLWriter(definition);
        }
    }
}
