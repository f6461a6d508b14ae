package com.elrivio.lawyersystem.common.entity;

/**
 * Login token that UserSP keeps as Gson JSON. Nothing reads its fields yet.
 */
public class TokenResult {
}
