/*
 * Carries no data; EventBus subscribers react to this type alone.
 */
package com.leon.base.event;

public class VipResultEvent {
}
