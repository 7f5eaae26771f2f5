/*
 * Exposes one permission name as a string constant for code to reference.
 */
package com.bratetec.babysleep;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.bratetec.babysleep.permission.C2D_MESSAGE";
  }
}
