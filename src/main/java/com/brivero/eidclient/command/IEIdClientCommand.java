/*
 * Common shape of the client commands: a name and its JSON text.
 */
package com.brivero.eidclient.command;

public interface IEIdClientCommand {
    String getName();
    String getCommand();
}
