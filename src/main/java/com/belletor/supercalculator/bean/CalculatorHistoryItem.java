/*
 * A record of one calculation, holding when it was made, the expression text and its result.
 * Extending LitePalSupport lets LitePal store and query it, and the history screen loads these
 * records ordered by expressionTime.
 */
package com.belletor.supercalculator.bean;

import org.litepal.crud.LitePalSupport;

public class CalculatorHistoryItem extends LitePalSupport {

  /**
   * Read as epoch milliseconds: the history screen wraps it in a Date to find the calendar day it
   * belongs to.
   */
  private long expressionTime;
  private String expressionContent;
  private String expressionResult;

  public String getExpressionContent() {
    return expressionContent;
  }

  public String getExpressionResult() {
    return expressionResult;
  }

  public long getExpressionTime() {
    return expressionTime;
  }

  public void setExpressionContent(String expressionContent) {
    this.expressionContent = expressionContent;
  }

  public void setExpressionResult(String expressionResult) {
    this.expressionResult = expressionResult;
  }

  public void setExpressionTime(long expressionTime) {
    this.expressionTime = expressionTime;
  }

  @Override
  public String toString() {
    return "CalculatorHistory{" +
        "expressionTime=" + expressionTime +
        ", expressionContent='" + expressionContent + '\'' +
        ", expressionResult='" + expressionResult + '\'' +
        '}';
  }
}
