/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.example.ymt.entity;

public class ServiceBean {
}
