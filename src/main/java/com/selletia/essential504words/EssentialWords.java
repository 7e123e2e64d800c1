/*
 * Declares an empty final class with no fields or methods.
 */
package com.selletia.essential504words;

public final class EssentialWords {

}
