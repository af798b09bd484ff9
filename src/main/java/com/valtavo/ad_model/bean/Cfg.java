/*
 * Empty final class with no fields or methods, so instances carry no data.
 */
package com.valtavo.ad_model.bean;

public final class Cfg {
}
