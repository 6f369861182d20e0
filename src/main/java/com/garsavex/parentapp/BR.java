package com.garsavex.parentapp;

public class BR {
  /**
   * Data binding treats id 0 as "all bindable properties changed."
   */
  public static final int _all = 0;
}
