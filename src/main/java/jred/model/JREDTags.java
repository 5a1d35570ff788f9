/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package jred.model;

public class JREDTags {

}
