/*
 * Assigns a small integer id to each bindable property name; InnerBrLookup in DataBinderMapperImpl
 * maps these ids back to the same names.
 */
package com.galmeza.claimdiconsumeroic;

public class BR {
  public static final int _all = 0;

  public static final int item_car_policy = 1;

  public static final int item_app = 2;

  public static final int itemCarPolicy = 3;

  public static final int viewmodel = 4;

  public static final int item_car_plate = 5;

  public static final int itemApp = 6;

  public static final int itemCarPlate = 7;
}
