package com.garsavex.parentapp.leaderboard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "earn more XPs" banner of a rank card: the action's title and the screen it opens. Written
 * inline by StudentRanks, so the action follows its own presence flag.
 */
public class EarnMoreXPsModel implements Parcelable {
    private Action action;

    public EarnMoreXPsModel(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(action == null ? 0 : 1);
        if (action != null) {
            parcel.writeString(action.title);
            parcel.writeString(action.toScreen);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EarnMoreXPsModel> CREATOR = new Creator<EarnMoreXPsModel>() {
        @Override
        public EarnMoreXPsModel createFromParcel(Parcel parcel) {
            return new EarnMoreXPsModel(parcel.readInt() == 0 ? null : new Action(parcel.readString(), parcel.readString()));
        }

        @Override
        public EarnMoreXPsModel[] newArray(int size) {
            return new EarnMoreXPsModel[size];
        }
    };

    /** The banner's button: its title and the screen type (ScreenType) it opens. */
    public static class Action {
        private final String title;
        private final String toScreen;

        public Action(String title, String toScreen) {
            this.title = title;
            this.toScreen = toScreen;
        }

        public String getTitle() {
            return title;
        }

        public String getToScreen() {
            return toScreen;
        }
    }
}
