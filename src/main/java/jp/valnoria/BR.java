package jp.valnoria;

/**
 * Data-binding variable ids of the app's layouts, in alphabetical order of name. The binding
 * classes compare these numbers directly in setVariable, so each keeps the value they test.
 */
public class BR {
  public static final int _all = 0;

  public static final int akrCode = 2;

  public static final int forecast = 33;

  public static final int helpIconLayoutParams = 39;

  public static final int helpIconResId = 40;

  public static final int helpListener = 41;

  public static final int isTopSection = 60;

  public static final int item = 62;

  public static final int listener = 66;

  public static final int name = 74;

  public static final int realTimeStoreStatus = 90;

  public static final int title = 117;

  public static final int varClickListener = 123;

  public static final int varColor = 124;

  public static final int varDataKey = 126;

  public static final int varIcon = 133;

  public static final int varTitle = 149;

  public static final int varTotalTransferPrice = 150;

  public static final int varTransferDate = 151;

  public static final int version = 153;

  public static final int viewType = 155;
}
