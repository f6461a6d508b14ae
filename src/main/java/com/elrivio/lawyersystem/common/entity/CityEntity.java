package com.elrivio.lawyersystem.common.entity;

/**
 * Current city that UserSP keeps as Gson JSON. Nothing reads its fields yet.
 */
public class CityEntity {
}
