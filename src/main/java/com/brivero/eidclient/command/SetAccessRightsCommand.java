/*
 * Builds SET_ACCESS_RIGHTS; Gson writes the chat list as a JSON array, so ["A","B"] gives
 * {"cmd":"SET_ACCESS_RIGHTS","chat":["A","B"]}, and a null list is left out.
 */
package com.brivero.eidclient.command;

import com.google.gson.Gson;

import java.util.List;

public class SetAccessRightsCommand implements IEIdClientCommand {
    public static final String NAME = "SET_ACCESS_RIGHTS";

    private String cmd = NAME;

    private List<String> chat;

    public SetAccessRightsCommand(List<String> chat) {
        this.chat = chat;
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
