/*
 * Declares an empty Constant class with no members.
 */
package com.quadaTix.superclean.constant

class Constant
