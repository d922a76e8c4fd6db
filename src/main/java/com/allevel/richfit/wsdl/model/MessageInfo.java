/*
 * Pairs a message's element name with its sample XML text. Instances come only from the static
 * factory because the constructor is private. isBlank treats null, empty and whitespace-only
 * samples alike, so " \n" counts as blank.
 */
package com.allevel.richfit.wsdl.model;

import java.io.Serializable;

/**
 * MessageInfo, 承载一个消息: 它所声明的元素名称与样例XML
 *
 */
public class MessageInfo implements Serializable {

	static final long serialVersionUID = 3872245019613724556L;

	private String name;
	private String message;

	private MessageInfo(String name, String message) {
		this.name = name;
		this.message = message;
	}

	public static MessageInfo message(String name, String message) {
		return new MessageInfo(name, message);
	}

	public String getName() {
		return name;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * True when the sample text is null or only whitespace.
	 */
	public boolean isBlank() {
		return message == null || message.trim().isEmpty();
	}
}
