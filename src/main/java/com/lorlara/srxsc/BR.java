/*
 * Integer ids for binding variables. setVariable compares ids against these, as
 * AcAgencyCenterBindingImpl does with bean; _all is 0.
 */
package com.lorlara.srxsc;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int click = 2;

  public static final int isShow = 3;

  public static final int isState = 4;

  public static final int linstener = 5;

  public static final int listener = 6;

  public static final int model = 7;

  public static final int vm = 8;
}
