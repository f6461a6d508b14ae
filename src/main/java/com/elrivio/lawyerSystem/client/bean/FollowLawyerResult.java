/*
 * Empty result type; parsing JSON into it keeps no values at all.
 */
package com.elrivio.lawyerSystem.client.bean;

public class FollowLawyerResult {
}
