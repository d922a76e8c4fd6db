/*
 * Checked exception that SchemaHandler implementations may throw when building schema content
 * fails.
 */
package com.allevel.richfit.wsdl;

public class WSDLEngineException extends Exception {
    static final long serialVersionUID = -969918151116594432L;

    public WSDLEngineException() {
    }

    public WSDLEngineException(String msg) {
        super(msg);
    }

    public WSDLEngineException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
