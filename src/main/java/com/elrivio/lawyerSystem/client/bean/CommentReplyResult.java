/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.elrivio.lawyerSystem.client.bean;

public class CommentReplyResult {
}
