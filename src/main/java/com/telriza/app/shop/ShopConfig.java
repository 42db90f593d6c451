/*
 * Holds shop constants. BASE_URL is built once, when the class is initialized, by appending
 * api.php/ to ServerUrl.getBase().
 */
package com.telriza.app.shop;

public final class ShopConfig {
   public static final String APP_KEY = "YOUR_APP_KEY";
   public static final int $stable = 0;
   public static final ShopConfig INSTANCE = new ShopConfig();
   public static final String BASE_URL = com.telriza.app.ServerUrl.getBase() + "api.php/";
}
