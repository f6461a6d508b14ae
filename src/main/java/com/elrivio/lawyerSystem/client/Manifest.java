/*
 * Holds the app's custom message permission name as a string constant.
 */
package com.elrivio.lawyerSystem.client;

public final class Manifest {
  public static final class permission {
    public static final String MESSAGE = "com.elrivio.lawyerSystem.client.push.permission.MESSAGE";
  }
}
