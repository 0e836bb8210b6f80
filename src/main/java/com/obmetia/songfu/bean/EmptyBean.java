/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.obmetia.songfu.bean;

public class EmptyBean {

}
