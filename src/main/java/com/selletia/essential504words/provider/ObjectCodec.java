package com.selletia.essential504words.provider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Helper class for encoding/decoding objects to/from a letter-encoded string
 *
 */
public class ObjectCodec {
    /**
     * Decodes an object from a letter-encoded string using default java serialization
     * @param letters to decode
     * @return decoded object
     */
    public static Object deserialize(String letters) {
        Object result = null;
        if (letters != null && letters.length() != 0) {
            try {
                byte[] bytes = fromLetters(letters);
                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                ObjectInputStream ins = new ObjectInputStream(bais);
                result = ins.readObject();
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Encodes an object to a letter-encoded string using default java serialization
     * @param object to be encoded
     * @return encoded string
     */
    public static String serialize(Serializable object) {
        String result = null;
        try {
            if (object != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(baos);
                out.writeObject(object);
                out.close();
                result = toLetters(baos.toByteArray());
            } else {
                result = "";
            }
        } catch (Exception e) {
        }
        return result;
    }
	public static String toLetters(byte[] buf) {
        StringBuffer strbuf = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            strbuf.append((char) (((buf[i] >> 4) & 0xF) + 'a'));
            strbuf.append((char) ((buf[i] & 0xF) + 'a'));
        }
        return strbuf.toString();
    }
    
    public static byte[] fromLetters(String letters) {
        byte[] bts = new byte[letters.length() / 2];
        for (int i = 0; i < letters.length(); i += 2) {
            bts[i / 2] = (byte) ((letters.charAt(i) - 'a') << 4);
            bts[i / 2] += (byte) (letters.charAt(i + 1) - 'a');
        }
        return bts;
    }
}
