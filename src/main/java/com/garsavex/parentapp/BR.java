/*
 * Holds public static final int constants, each giving a bindable property name a fixed numeric
 * id. All values are distinct. The class has no methods or instance state, so it can only be read
 * through these constants.
 */
package com.garsavex.parentapp;

public class BR {
  /**
   * The value zero belongs to _all, and no named property shares it.
   */
  public static final int _all = 0;

  public static final int btnSubmitText = 10;

  public static final int buttonState = 11;

  public static final int buttonText = 12;

  public static final int correctCount = 20;

  public static final int floatingBannerVisible = 52;

  public static final int liveClassBannerEntity = 85;

  public static final int mobileNo = 91;

  public static final int password = 101;

  public static final int progress = 104;

  public static final int progressCount = 105;

  public static final int receivedScore = 115;

  public static final int questionImage = 110;

  public static final int questionSequence = 111;

  public static final int questionText = 112;

  public static final int singleChoice = 130;

  public static final int totalScore = 150;

  public static final int wrongCount = 160;

  public static final int vm = 165;
}
