/*
 * Builds the RUN_AUTH command; Gson serializes cmd and tcTokenURL, e.g.
 * {"cmd":"RUN_AUTH","tcTokenURL":"..."}, and omits tcTokenURL when it is null.
 */
package com.brivero.eidclient.command;

import com.google.gson.Gson;

public class RunAuthCommand implements IEIdClientCommand {
    public static final String NAME = "RUN_AUTH";

    private String cmd = NAME;

    private String tcTokenURL;

    public RunAuthCommand(String tcTokenURL) {
        this.tcTokenURL = tcTokenURL;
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
