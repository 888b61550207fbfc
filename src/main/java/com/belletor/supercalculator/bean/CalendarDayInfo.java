/*
 * A serializable holder for one calendar day's text fields plus a numeric id, each read and
 * written through its own getter and setter. No method checks, parses or links the fields, so any
 * consistency between them is up to the code that fills them.
 */
package com.belletor.supercalculator.bean;

import java.io.Serializable;

public class CalendarDayInfo implements Serializable {

  private String wuxing;

  private String zrxs;

  private String suit;

  /**
   * Both time and date are kept as plain strings and are never parsed here, so their format is
   * whatever the caller supplies.
   */
  private String time;

  private String date;

  private String avoid;

  private String chong;

  private String tszf;

  private String jsyq;

  private String xsyj;

  /**
   * As a primitive long it reads 0 until setId is called, while the String fields read null until
   * set.
   */
  private long id;

  public String getAvoid() {
    return avoid;
  }

  public String getChong() {
    return chong;
  }

  public String getDate() {
    return date;
  }

  public long getId() {
    return id;
  }

  public String getJsyq() {
    return jsyq;
  }

  public String getSuit() {
    return suit;
  }

  public String getTime() {
    return time;
  }

  public String getTszf() {
    return tszf;
  }

  public String getWuxing() {
    return wuxing;
  }

  public String getXsyj() {
    return xsyj;
  }

  public String getZrxs() {
    return zrxs;
  }

  public void setAvoid(String avoid) {
    this.avoid = avoid;
  }

  public void setChong(String chong) {
    this.chong = chong;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setJsyq(String jsyq) {
    this.jsyq = jsyq;
  }

  public void setSuit(String suit) {
    this.suit = suit;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setTszf(String tszf) {
    this.tszf = tszf;
  }

  public void setWuxing(String wuxing) {
    this.wuxing = wuxing;
  }

  public void setXsyj(String xsyj) {
    this.xsyj = xsyj;
  }

  public void setZrxs(String zrxs) {
    this.zrxs = zrxs;
  }

}
