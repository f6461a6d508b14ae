package com.elrivio.lawyerSystem.client.bean;

/**
 * Nothing of the reply is read.
 */
public class UpdateMineUnreadMsgResult {
}
