package com.garsavex.parentapp.home.utils;

/** The screens a server-sent action can open, by the type string the server sends. */
public enum ScreenType {
    HOME_QUIZ("home_quiz"),
    INVITE_AND_EARN("invite_and_earn");

    private final String type;

    ScreenType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
