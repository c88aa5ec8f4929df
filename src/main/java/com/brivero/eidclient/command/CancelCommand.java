/*
 * Represents the CANCEL command; Gson writes only the non-static cmd field, giving
 * {"cmd":"CANCEL"}.
 */
package com.brivero.eidclient.command;

import com.google.gson.Gson;

public class CancelCommand implements IEIdClientCommand {
    public static final String NAME = "CANCEL";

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
