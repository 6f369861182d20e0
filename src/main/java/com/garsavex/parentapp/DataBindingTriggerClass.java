/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.garsavex.parentapp;

public class DataBindingTriggerClass {

}
