package layouts;

import resources.LayoutIds;

/** The practice-test mapper's name for {@link LayoutIds}. */
public final class DataBindingIds extends LayoutIds {
    private DataBindingIds() {
    }
}
