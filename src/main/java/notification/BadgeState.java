package notification;

/** Whether the "new" badge shows; the screens share it through utils.SharedData. */
public class BadgeState {
    private boolean showBadge;

    public BadgeState(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public boolean getShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }
}
