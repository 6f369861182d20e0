package masterclass;

import resources.LayoutIds;

/** The master-class mapper's name for {@link LayoutIds}. */
public final class MasterClassLayoutIds extends LayoutIds {
    private MasterClassLayoutIds() {
    }
}
