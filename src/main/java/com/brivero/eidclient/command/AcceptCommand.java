/*
 * Represents the ACCEPT command; Gson writes only the non-static cmd field, giving
 * {"cmd":"ACCEPT"}.
 */
package com.brivero.eidclient.command;

import com.google.gson.Gson;

public class AcceptCommand implements IEIdClientCommand {
    public static final String NAME = "ACCEPT";

    private String cmd = NAME;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getCommand() {
        return new Gson().toJson(this);
    }
}
