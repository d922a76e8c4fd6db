/*
 * Output contract for a finished WSDL document, writable to either a character sink or a byte
 * sink.
 */
package com.allevel.richfit.wsdl;

import java.io.OutputStream;
import java.io.Writer;

public interface WSDLWriter {

    void writeTo(Writer sink);
    void writeTo(OutputStream sink);

}
