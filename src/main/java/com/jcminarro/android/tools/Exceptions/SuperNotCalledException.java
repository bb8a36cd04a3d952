/*
 * Unchecked exception that carries only a detail message, so code can throw it without a throws
 * clause.
 */
package com.jcminarro.android.tools.Exceptions;

public class SuperNotCalledException extends RuntimeException {

	public SuperNotCalledException(String detailMessage) {
		super(detailMessage);
	}
}
