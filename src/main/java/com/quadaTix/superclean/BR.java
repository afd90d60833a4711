package com.quadaTix.superclean;

/**
 * Binding variable ids; InnerBrLookup in DataBinderMapperImpl maps each of these numbers back to
 * its name.
 */
public class BR {
  public static final int _all = 0;

  public static final int childItem = 1;

  public static final int childNodeSelect = 2;

  public static final int childNodeWrapper = 3;

  public static final int describe = 4;

  public static final int groupItem = 5;

  public static final int item = 6;

  public static final int parentSelect = 7;

  public static final int position = 8;

  public static final int showVideoButton = 9;
}
