/*
 * Checked I/O exception that carries only a message string.
 */
package com.teldenix.thinkspace.utils;

import java.io.IOException;

public final class ApiException extends IOException{
	public ApiException(String str){
		super(str);
	}
}
