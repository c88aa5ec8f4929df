/*
 * Builds SET_CAN; getCommand yields {"cmd":"SET_CAN","value":...} with the given CAN, and Gson
 * drops value when it is null.
 */
package com.brivero.eidclient.command;

import com.google.gson.Gson;

public class SetCanCommand implements IEIdClientCommand {
    public static final String NAME = "SET_CAN";

    private String cmd = NAME;

    private String value;

    public SetCanCommand(String value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getCommand() {
        return new Gson().toJson(this);
    }
}
