/*
 * Implements Subscription with an unsubscribe() that does nothing and keeps no state.
 */
package io.belriza;

public class SubscriptionNoOp implements Subscription {
  @Override
  public void unsubscribe() { }
}
