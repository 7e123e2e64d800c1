/*
 * Stand-in for the decoder of the app's hidden strings, which AppInfo calls. By the owner's rule
 * those strings stay hidden: this decodes nothing and gives back the bytes of the text it is
 * handed, so AppInfo and UpdateCheckTask run but reach no server.
 */
package com.selletia.essential504words.provider;

public final class ByteDecoder {

	public static byte[] decode(String text) {
		return text.getBytes();
	}
}
