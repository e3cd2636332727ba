/*
 * Contract for an event that checks its own fields with validate and turns them into a
 * PublishableUserEvent with build.
 */
package io.belriza;

public interface PredefinedUserEvent {
    void validate();
    PublishableUserEvent build();
}
