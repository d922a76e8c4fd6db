/*
 * Holds the name of a fault that an operation can raise, which OperationInfo reads when printing.
 */
package com.allevel.richfit.wsdl.model;

import java.io.Serializable;

/**
 * FaultInfo, 承载操作的异常
 *
 */
public class FaultInfo implements Serializable {

	static final long serialVersionUID = -5306924172680845121L;

	private String name;

	public FaultInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
