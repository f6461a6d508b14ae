package com.elrivio.lawyerSystem.client.bean.event;

/**
 * Posted when a contract-template order was cancelled or deleted, so the order lists reload.
 */
public class UpdateContractTemplateEvent {
}
