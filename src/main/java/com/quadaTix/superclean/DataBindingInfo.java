/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.quadaTix.superclean;

public class DataBindingInfo {
}
