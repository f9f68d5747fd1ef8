/*
 * Empty base that every ImRequestBean payload class extends to meet its type bound.
 */
package com.example.ymt.im;

public class SendContentBean {

}
