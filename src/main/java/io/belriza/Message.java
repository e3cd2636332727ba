package io.belriza;

/**
 * A log message queued for sending (see io.belriza.message.Command.InsertMessage).
 */
public final class Message {
}
