/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.example.ymt.im;

public class ReceiverContentBean {

}
