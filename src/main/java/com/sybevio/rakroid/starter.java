/*
 * Declares an empty class with no fields or methods.
 */
package com.sybevio.rakroid;


public class starter {
}
