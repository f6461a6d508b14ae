/*
 * Declares a result type with no fields or methods, so an instance carries no data beyond its
 * class.
 */
package com.elrivio.lawyerSystem.client.bean;

public class ModelAgreementSubmitResult {
}
