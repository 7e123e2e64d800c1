package com.selletia.essential504words.provider;

import java.io.Serializable;

/**
 * One row of the words table. Serializable so WordFragment can keep its list with ObjectCodec.
 */
public class WordEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The word's number inside its lesson. */
	public int id;
	public int lesson;
	public String word;
	public String pronunciation;
	public String definition;
	public String example;
	public String translation;
	public int starred;
	public int viewCount;
}
